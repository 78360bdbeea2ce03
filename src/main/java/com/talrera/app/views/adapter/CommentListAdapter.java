/*
 * Shows comments in a RecyclerView, one row per CommentListModel with the commenter's name and
 * comment text. onCreateViewHolder inflates a row, and the ViewHolder constructor binds its views
 * through ButterKnife. onBindViewHolder then fills the row from the list that setList supplies.
 * Until setList is called the list is empty, so no rows appear.
 */
package com.talrera.app.views.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.CommentListModel;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> {
    private AppCompatActivity mActivity;
    /**
     * Starts empty so that getItemCount returns 0 before setList is called.
     */
    private ArrayList<CommentListModel> mList = new ArrayList<>();

    public CommentListAdapter(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated against the parent for its layout params but not attached, because RecyclerView
        // adds the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_list_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name and comment text are set here. The bound profile picture view keeps
        // whatever the layout gives it.
        CommentListModel comment = mList.get(position);
        holder.personName.setText(comment.getUser_name());
        holder.personComment.setText(comment.getComment());

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Stores the reference without copying it, then redraws every row. The list must not be null,
     * because getItemCount calls size() on it.
     */
    public void setList(ArrayList<CommentListModel> mArrayList) {
        mList = mArrayList;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.person_profile_pic)
        ImageView personProfilePic;
        @BindView(R.id.personName)
        TextView personName;
        @BindView(R.id.personComment)
        TextView personComment;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView; this must happen before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
