/*
 * Lists a parent's children. Each bind fills the name, a "class - section" line and a photo, and a
 * tap sends the row's position to SelectItemCallBack. The list is held by reference and replaced
 * whole through setList. The callback gets only an index, so the caller must read from the same
 * list it handed in.
 */
package com.talrera.app.views.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.config.WebUrls;
import com.talrera.app.service.interfaces.SelectItemCallBack;
import com.talrera.app.viewsmodel.UserModal;

import java.util.List;

/**
 * A parent's children on the selection screen: photo, name, class and section; a tap picks one.
 */
public class LoginAdapter extends RecyclerView.Adapter<LoginAdapter.ChildHolder> {

    private final Activity mActivity;
    private List<UserModal> mList;
    private final SelectItemCallBack mCallBack;
    /**
     * One ConfigData per adapter, reused to load every row's photo.
     */
    private final ConfigData configData = new ConfigData();

    public LoginAdapter(Activity activity, List<UserModal> list, SelectItemCallBack callBack) {
        this.mActivity = activity;
        this.mList = list;
        this.mCallBack = callBack;
    }

    public void setList(List<UserModal> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChildHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.login_child_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ChildHolder holder, int position) {
        UserModal child = mList.get(position);
        holder.childNameTV.setText(child.getFull_name());
        // The section comes as its code, "1" for A, "2" for B and so on.
        String section = child.getSection_name();
        // Only a single digit from 1 to 9 is converted; for example "2" gives 'A' + 2 - 1 = 'B'. A
        // value such as "10", a letter, or null is shown as it came.
        if (section != null && section.matches("[1-9]")) {
            section = String.valueOf((char) ('A' + Integer.parseInt(section) - 1));
        }
        holder.childClassTV.setText(child.getClass_name() + " - " + section);
        // The photo address is WebUrls.IMG_STUDENT_URL followed directly by the model's image
        // name. student_default is passed alongside it.
        configData.setRoundedImageWithDefault(mActivity, holder.childIV, WebUrls.IMG_STUDENT_URL + child.getImg(), R.drawable.student_default);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at bind time, so it
                // stays right after rows move. It can be RecyclerView.NO_POSITION if the row's
                // place is not yet known.
                mCallBack.onItemSelect(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
        final ImageView childIV;
        final TextView childNameTV;
        final TextView childClassTV;

        ChildHolder(View view) {
            super(view);
            childIV = view.findViewById(R.id.childIV);
            childNameTV = view.findViewById(R.id.childNameTV);
            childClassTV = view.findViewById(R.id.childClassTV);
        }
    }
}
