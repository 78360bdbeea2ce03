/*
 * Renders a one-to-one chat conversation in a ListView, one row per ChatModel. Each row is
 * inflated once, and its child views are cached in a ViewHolder stored as the row's tag so they
 * can be reused when the list recycles the row. A row whose sender id equals the user id given to
 * the constructor fills the second-person layout. Any other row fills the first-person layout, and
 * the unused side is hidden. Taps on an attached image go to the ItemCallBack with the action
 * "view" and that row's model, and setList swaps in a new list and redraws.
 */
package com.talrera.app.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talrera.app.R;
import com.talrera.app.service.config.ConfigData;
import com.talrera.app.service.config.SharedStorage;
import com.talrera.app.service.utility.DateUtility;
import com.talrera.app.viewsmodel.ChatModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ChatListAdapter extends ArrayAdapter<ChatModel> {
    /**
     * Backing list for getCount, getView and the image click handlers. setList replaces only this
     * reference, not the list held by the parent ArrayAdapter.
     */
    private ArrayList<ChatModel> mChatList;
    private LayoutInflater layoutInflater;
    private ItemCallBack mItemCallBack;
    private ConfigData configData;
    private AppCompatActivity mActivity;
    private SharedStorage sharedPreference;
    /**
     * Compared against each row's from_user_id to decide which side of the row the message is
     * drawn on.
     */
    private String userId;
    /**
     * Caches the child views of one inflated row, so findViewById runs only when a row is first
     * inflated. Every row contains both sides' views, and binding switches their visibility.
     */
    public class ViewHolder {
        ImageView imagePersonFirst, imagePersonSecond;
        RelativeLayout layout_person_first, layout_person_second;
        TextView txtPersonFirstMessage, txtPersonSecondMessage, msgTimeTwo, msgTime;
        TextView txtDateDay;
        ImageView uploadImgFirst, uploadImgTwo;
    }

    /**
     * The same list object is given to ArrayAdapter and kept in mChatList. getView reads
     * rows from mChatList.
     */
    public ChatListAdapter(AppCompatActivity activity, Context context, String user_id, int listId, ArrayList<ChatModel> chatList, ItemCallBack itemCallBack) {
        // listId is passed to ArrayAdapter as its resource id, while getView inflates its own row
        // layout.
        super(context,listId,chatList);
        userId = user_id;
        mChatList = new ArrayList<>();
        this.mChatList = chatList;
        this.mActivity = activity;
        this.configData = new ConfigData();
        this.sharedPreference = SharedStorage.getInstance(mActivity);
        mItemCallBack = itemCallBack;
        // The inflater comes from the context argument, not from the activity.
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Stores the given reference without copying it, then asks attached views to redraw. Later
     * changes made to that same list appear on the next redraw.
     */
    public void setList(ArrayList<ChatModel> mArrayChatList) {
        mChatList = mArrayChatList;
        notifyDataSetChanged();
    }

    /**
     * Counts the list that getView reads, which setList may have replaced.
     */
    @Override
    public int getCount() {
        return mChatList.size();
    }

    /**
     * Every optional view is set to VISIBLE or GONE on each bind, because a recycled row keeps
     * whatever state the previous row left. For example, a reused row that showed an attached
     * image would keep showing it unless the GONE branch ran.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // position must be a valid index into mChatList.
        ChatModel mModel = mChatList.get(position);

        final ViewHolder _viewHolder;
        if (convertView == null) {
            // Inflated with a null parent, so inflate applies no parent layout params to the row's
            // root.
            convertView = layoutInflater.inflate(R.layout.friend_chat_list_items, null);

            _viewHolder = new ViewHolder();
            _viewHolder.txtDateDay = (TextView) convertView.findViewById(R.id.txt_date_day);
            // Hidden at creation; the chat_days check below sets it again on every bind.
            _viewHolder.txtDateDay.setVisibility(View.GONE);

            _viewHolder.layout_person_first = (RelativeLayout) convertView.findViewById(R.id.person_one_chat_layout);
            _viewHolder.imagePersonFirst = (ImageView) convertView.findViewById(R.id.person_one_icon);
            _viewHolder.msgTime = (TextView) convertView.findViewById(R.id.msgTime);
            _viewHolder.txtPersonFirstMessage = (TextView) convertView.findViewById(R.id.txt_person_one_message);
            _viewHolder.uploadImgFirst = (ImageView) convertView.findViewById(R.id.uploadImgFirst);

            _viewHolder.imagePersonSecond = (ImageView) convertView.findViewById(R.id.person_two_icon);
            _viewHolder.msgTimeTwo = (TextView) convertView.findViewById(R.id.msgTimeTwo);
            _viewHolder.uploadImgTwo = (ImageView) convertView.findViewById(R.id.uploadImgTwo);
            _viewHolder.txtPersonSecondMessage = (TextView) convertView.findViewById(R.id.txt_person_two_message);
            _viewHolder.layout_person_second = (RelativeLayout) convertView.findViewById(R.id.person_two_chat_layout);

            // The holder is stored as the tag so the else branch can get it back when the row is
            // recycled.
            convertView.setTag(_viewHolder);
        } else {
            _viewHolder = (ViewHolder) convertView.getTag();
        }
        // A non-empty chat_days string shows a date separator above this message. getChat_days
        // must not be null here, because length() is called on it without a check.
        if (mModel.getChat_days().length() > 0) {
            _viewHolder.txtDateDay.setText(mModel.getChat_days());
            _viewHolder.txtDateDay.setVisibility(View.VISIBLE);
        } else {
            _viewHolder.txtDateDay.setVisibility(View.GONE);
        }
        // Messages from the current user go to the second layout. equals is called on
        // from_user_id, so it must not be null.
        if (mModel.getFrom_user_id().equals(userId)) {
            _viewHolder.layout_person_first.setVisibility(View.GONE);
            // The server time uses "yyyy-MM-dd HH:mm:ss" and is shown as "hh:mm a". For example, a
            // time part of 12:30:00 is shown as "12:30 PM".
            _viewHolder.msgTimeTwo.setText(DateUtility.convertDateTwoFormat(mModel.getCreated_date(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
            _viewHolder.layout_person_second.setVisibility(View.VISIBLE);
            // The sender's picture is the userimage name appended to the uploads base URL, with
            // student_default as the fallback drawable.
            configData.setRoundedImageWithDefault(mActivity, _viewHolder.imagePersonSecond, "http://203.0.113.10/campus/uploads/" + mModel.getUserimage(), R.drawable.student_default);
            // The attached image is shown only when comm_img is non-null and non-empty. Otherwise
            // the view is hidden, so a recycled row does not keep an old attachment.
            if (mModel.getComm_img()!=null && mModel.getComm_img().length() > 0) {
                _viewHolder.uploadImgTwo.setVisibility(View.VISIBLE);
                configData.setLoadImageRect(mActivity, _viewHolder.uploadImgTwo, "http://203.0.113.10/campus/uploads/" + mModel.getComm_img(), R.drawable.gray_white_border_bg);
            }else{
                _viewHolder.uploadImgTwo.setVisibility(View.GONE);
            }
            // An empty or null message hides the text bubble, so an image-only message shows only
            // its picture.
            if (mModel.getMessage()!=null && mModel.getMessage().length() > 0) {
                _viewHolder.txtPersonSecondMessage.setVisibility(View.VISIBLE);
                _viewHolder.txtPersonSecondMessage.setText(mModel.getMessage());
            }else{
                _viewHolder.txtPersonSecondMessage.setVisibility(View.GONE);
            }
        } else {
            // Received messages show the friend's picture rather than the user's own.
            _viewHolder.layout_person_first.setVisibility(View.VISIBLE);
            _viewHolder.layout_person_second.setVisibility(View.GONE);
            _viewHolder.msgTime.setText(DateUtility.convertDateTwoFormat(mModel.getCreated_date(), "yyyy-MM-dd HH:mm:ss", "hh:mm a"));
            configData.setRoundedImageWithDefault(mActivity, _viewHolder.imagePersonFirst, "http://203.0.113.10/campus/uploads/" + mModel.getFriendimage(), R.drawable.student_default);
            if (mModel.getComm_img()!=null && mModel.getComm_img().length() > 0) {
                _viewHolder.uploadImgFirst.setVisibility(View.VISIBLE);
                configData.setLoadImageRect(mActivity, _viewHolder.uploadImgFirst, "http://203.0.113.10/campus/uploads/" + mModel.getComm_img(), R.drawable.gray_white_border_bg);
            }else{
                _viewHolder.uploadImgFirst.setVisibility(View.GONE);
            }
            if (mModel.getMessage()!=null && mModel.getMessage().length() > 0) {
                _viewHolder.txtPersonFirstMessage.setVisibility(View.VISIBLE);
                _viewHolder.txtPersonFirstMessage.setText(mModel.getMessage());
            }else{
                _viewHolder.txtPersonFirstMessage.setVisibility(View.GONE);
            }
        }

        // Listeners are set again on every bind so that the captured position matches the row
        // currently shown. Both image views get one, but only the side left visible can be tapped.
        _viewHolder.uploadImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemCallBack.callBack("view",mChatList.get(position));
            }
        });
        _viewHolder.uploadImgFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemCallBack.callBack("view",mChatList.get(position));
            }
        });
        return convertView;
    }

    /**
     * Converts a server timestamp to device time with DateUtility and DateUtility.mCurrentServer.
     * The result is parsed as "yyyy-MM-dd HH:mm:ss" and formatted as "hh:mm a", so a converted
     * time part of 18:05:00 gives "06:05 PM". If parsing fails, the method returns an empty
     * string.
     */
    public String getMsgTime(String last_msg_date){
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date = formatter.parse(DateUtility.convertServerDateTimeToDeviceDateTime(DateUtility.mCurrentServer,last_msg_date));
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("hh:mm a");
            return simpleDateformat.format(date);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * Receives row actions from the adapter, which sends only "view" when an attached image is
     * tapped.
     */
    public interface ItemCallBack {
        public void callBack(String action, ChatModel mModel);
    }
}
