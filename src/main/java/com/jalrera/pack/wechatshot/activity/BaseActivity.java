package com.jalrera.pack.wechatshot.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class BaseActivity extends RxAppCompatActivity {
    /** Refreshed from the "off_on_vip_pay" preference on every onResume, as in BaseFragment. */
    public boolean isPayNeed;

    @Override
    protected void onResume() {
        super.onResume();
        PrefsHelper.getInstance();
        isPayNeed = PrefsHelper.getBoolean("off_on_vip_pay");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppUtils.removeActivity(this);
    }

    /**
     * The watermark shows while the pay switch is on, unless the default account has the right to a
     * clean picture (VIP, SVIP or the watermark right). The screens offer VIP when it is tapped.
     */
    public void setMarkVisible(ImageView mark) {
        PrefsHelper.getInstance();
        Account account = AccountStore.getInstance().findDefault();
        boolean clean = account != null
                && (account.isVip() || account.getSvipLevel() != 0 || "1".equals(account.getSy()));
        mark.setVisibility(PrefsHelper.getBoolean("off_on_vip_pay") && !clean ? View.VISIBLE : View.GONE);
    }

    public void showPayDialog() {
        showPayDialog(getString(R.string.pay_mark_tip_text));
    }

    public void showPayDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.other_pay), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(BaseActivity.this, VipPayActivity.class));
            }
        });
        builder.setNegativeButton(getString(R.string.common_cancel), null);
        builder.show();
    }

    public void showVipDialog() {
        showPayDialog(getString(R.string.vip_tip_dialog_text));
    }

    public void showLoginDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(getString(R.string.dialog_title_text));
        builder.setMessage(getString(R.string.dialog_forward_error));
        builder.setPositiveButton(getString(R.string.login_tip), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                context.startActivity(new Intent(context, LoginInActivity.class));
            }
        });
        builder.show();
    }
}
