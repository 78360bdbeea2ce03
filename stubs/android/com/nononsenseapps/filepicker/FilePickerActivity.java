package com.nononsenseapps.filepicker;

import android.app.Activity;

/**
 * STAND-IN for the NoNonsense file picker library's activity, which is not served here. The app
 * names it only in a method nothing calls (StudentApplyLeaveActivity.callFileUploadMethod); this
 * plain class lets that compile. It is not declared in the manifest and picks nothing.
 */
public class FilePickerActivity extends Activity {
}
