/*
 * Lists library books in a RecyclerView, showing each book's name, its status, and its issue and
 * expiry dates as day-month-year text. The list comes from the constructor or from setList, which
 * redraws everything. onBindViewHolder reads the book at the row position and runs both raw date
 * strings through parseDateToddMMyyyy.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrera.app.R;
import com.talrera.app.views.customview.CustomTextViewMedium;
import com.talrera.app.viewsmodel.LibraryModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter<LibraryAdapter.MyHolder> {

    private Context mContext;
    private List<LibraryModel> libraryBookList = new ArrayList<>();

    public LibraryAdapter(Context mContext, List<LibraryModel> mLibraryBookList){
        this.mContext = mContext;
        this.libraryBookList = mLibraryBookList;
    }

    public void setList(List<LibraryModel> newList){
        this.libraryBookList = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.library_book_list_view, parent, false);
        return new MyHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        LibraryModel library = libraryBookList.get(position);
        holder.bookName.setText(library.getVbook());
        // Appending an empty string turns the status into text whatever its type, so a numeric
        // status is displayed rather than passed to the setText overload that takes a resource id.
        holder.bookStatus.setText(library.getBookStatus()+"");
        holder.issueDate.setText(parseDateToddMMyyyy(library.getIssuedate()));
        holder.expireDate.setText(parseDateToddMMyyyy(library.getExpiredate()));
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor or setList may be null, and in that case the adapter
        // reports no rows.
        if (libraryBookList != null){
            return libraryBookList.size();
        }
        return 0;
    }

    /**
     * Parses the text as yyyy-MM-dd HH:mm:ss and returns only the day, month and year as
     * dd-MM-yyyy, dropping the time. On a ParseException it prints the stack trace and returns
     * null, which leaves the row's date view empty.
     */
    public String parseDateToddMMyyyy(String issuedate) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MM-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String str = null;

        try {
            Date date = inputFormat.parse(issuedate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_book_name)
        CustomTextViewMedium bookName;
        @BindView(R.id.txt_book_status)
        CustomTextViewMedium bookStatus;
        @BindView(R.id.txt_issue_date)
        CustomTextViewMedium issueDate;
        @BindView(R.id.txt_expire_date)
        CustomTextViewMedium expireDate;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
