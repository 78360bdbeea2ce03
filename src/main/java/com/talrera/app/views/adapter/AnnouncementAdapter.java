/*
 * Adds nothing to PrincipalMsgAdapter except its own callback interface, which is a
 * PrincipalMsgAdapter.ItemBtnCallBack and is passed straight to the parent constructor.
 */
package com.talrera.app.views.adapter;

import android.content.Context;

/**
 * Announcement rows: PrincipalMsgAdapter's rows, whose document and download buttons report to
 * ItemBtnCallBack with the row's model and "doc" or "download".
 */
public class AnnouncementAdapter extends PrincipalMsgAdapter {

    public AnnouncementAdapter(Context context, ItemBtnCallBack itemBtnCallBack) {
        super(context, itemBtnCallBack);
    }

    public interface ItemBtnCallBack extends PrincipalMsgAdapter.ItemBtnCallBack {
    }
}
