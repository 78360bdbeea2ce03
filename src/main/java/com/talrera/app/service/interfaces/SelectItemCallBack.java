/*
 * Callback that reports the position of a selected item.
 */
package com.talrera.app.service.interfaces;

public interface SelectItemCallBack {

    void onItemSelect(int position);

}
