/*
 * Handles the result of an update check. Status 0 shows the agent's update dialog with the
 * returned info, statuses 1 to 3 each show a short toast chosen by status, and any other status
 * shows nothing. The automatic popup is switched back on after every result, undoing the setting
 * made in UpdateChecker.
 */
package com.cynovia.reader.util;

import android.content.Context;
import android.widget.Toast;

import com.cynovia.reader.R;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

final class UpdateListener implements UmengUpdateListener {
    /**
     * The context supplied by UpdateChecker, used for the dialog and the toasts.
     */
    final Context context;

    UpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case 0:
            UmengUpdateAgent.showUpdateDialog(context, updateInfo);
            break;

        case 1:
            Toast.makeText(context, R.string.update_check_failed, Toast.LENGTH_SHORT).show();
            break;

        case 2:
            Toast.makeText(context, R.string.cannot_connect_to_server, Toast.LENGTH_SHORT).show();
            break;

        case 3:
            Toast.makeText(context, R.string.server_returns_invalid_data, Toast.LENGTH_SHORT).show();
            break;

        default:
            break;
        }

        UmengUpdateAgent.setUpdateAutoPopup(true);
    }
}
