/*
 * Shows one row per student with an EditText for marks and reports each edit upward, without
 * changing the list. The holder keeps the TextWatcher it was given at its last bind, so the next
 * bind can detach it before writing new text. Every bind refills the field from data.getMarks().
 * An edit that the AdapterCallBack receiver does not write back into the model is therefore
 * replaced when the row is rebound.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.viewsmodel.DailyAttendanceModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per student with an editable mark. Every change of a mark is reported through
 * AdapterCallBack with the row's position; the rows show the list's marks.
 */
public class ExamStudentAdapter extends RecyclerView.Adapter<ExamStudentAdapter.MyHolder> {
    private Context mContext;
    private List<DailyAttendanceModel> arrList = new ArrayList<>();
    private AdapterCallBack mAdapterCallBack;

    public ExamStudentAdapter(Context mContext, AdapterCallBack adapterCallBack) {
        this.mContext = mContext;
        this.mAdapterCallBack = adapterCallBack;
    }

    public void setList(List<DailyAttendanceModel> arrList) {
        this.arrList = arrList;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.exam_student_list_item, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyHolder holder, final int position) {
        DailyAttendanceModel data = arrList.get(position);
        holder.nameTV.setText(data.getFirst_name() + " " + data.getLast_name());
        // A recycled row still has the watcher of the row it showed before; it is removed before
        // the text is set, so setting the text reports nothing.
        if (holder.watcher != null) {
            holder.marksET.removeTextChangedListener(holder.watcher);
        }
        holder.marksET.setText(data.getMarks());
        // A fresh watcher is made on every bind so that it captures this bind's position. Edits
        // are then reported for the row now shown, not for the row this view showed before.
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every change, one keystroke at a time, and passes an empty string
                // when the field is cleared.
                mAdapterCallBack.viewItemClick(s.toString(), position);
            }
        };
        holder.marksET.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return arrList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.nameTV)
        TextView nameTV;
        @BindView(R.id.marksET)
        EditText marksET;
        /**
         * The watcher attached at the last bind, null until the first bind. It is kept so the next
         * bind can remove it.
         */
        TextWatcher watcher;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface AdapterCallBack {
        /**
         * Receives the field's whole current text after each edit, together with the row's
         * position.
         */
        void viewItemClick(String marks, int position);
    }
}
