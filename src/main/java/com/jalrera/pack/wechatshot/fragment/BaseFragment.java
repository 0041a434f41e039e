/*
 * Base for the app's fragments: reports pause and resume to Umeng analytics, reloads the VIP-pay
 * switch from preferences on every resume, and offers two dialogs that lead to the login or VIP
 * payment screens. Subclasses read isPayNeed after onResume to decide which dialog, if any, to
 * show.
 */
package com.jalrera.pack.wechatshot.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.activity.LoginInActivity;
import com.jalrera.pack.wechatshot.activity.VipPayActivity;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.umeng.analytics.MobclickAgent;

public class BaseFragment extends Fragment {
    /**
     * Refreshed on every onResume, so it reads false until the first resume has run.
     */
    public boolean isPayNeed ;
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(WeChatApp.context);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(WeChatApp.context);
        // The returned instance is not used; getBoolean is called statically on the next line.
        PrefsHelper.getInstance();
        // Read again on each resume so a change to the stored switch takes effect the next time
        // the fragment is shown.
        isPayNeed = PrefsHelper.getBoolean("off_on_vip_pay");
    }

    /**
     * Offers only a positive button; the dialog is dismissed by back or outside tap, since
     * cancelable is left at its default.
     */
    public void showLoginDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(getString(R.string.dialog_forward_error));
        builder.setPositiveButton(getString(R.string.login_tip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, LoginInActivity.class);
                // Uses the fragment's startActivity, so the fragment must still be attached when
                // the button is tapped; the context argument only builds the Intent.
                startActivity(intent);
            }
        });
        builder.show();
    }

    public void showVipDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(getString(R.string.vip_tip_dialog_text));
        builder.setPositiveButton(getString(R.string.other_pay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(context, VipPayActivity.class);
                startActivity(intent);
            }
        });
        // A null listener makes cancel just dismiss the dialog.
        builder.setNegativeButton(getString(R.string.common_cancel), null);
        builder.show();
    }
}
