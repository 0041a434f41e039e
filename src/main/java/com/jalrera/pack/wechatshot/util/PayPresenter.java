/*
 * Sells a membership plan through a chain of server requests and an Alipay payment, tracked by
 * step. Picking Alipay in the dialog asks for a key and app id (step 4). A 200 reply stores them
 * in the static sessionKey and appId and asks for the plan's order string (step 5), which arrives
 * in onNext(String) and is paid on a worker thread. payHandler gets the SDK result and, on
 * success, reports the trade (step 6). That reply's dueDate is applied to the account and saved. A
 * 400 reply at step 4 or 6 logs in again and retries that stage.
 */
package com.jalrera.pack.wechatshot.util;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.pay.OrderSigner;
import com.jalrera.pack.wechatshot.pay.PayResult;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.LoginRequest;
import com.jalrera.pack.wechatshot.request.PasswordRequest;
import com.jalrera.pack.wechatshot.request.RegisterRequest;
import com.alipay.sdk.app.PayTask;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter implements RequestCallback {

    //服务器返回的密钥
    public static String sessionKey = "";
    //服务器返回的appid
    public static String appId;

    /**
     * The account whose password goes with each request and whose VIP flag picks the price.
     * createOrder and the step-4 login retry replace it with the store's default account.
     */
    private Account userInfo;
    private RxAppCompatActivity activity;
    private AccountStore userRepository;
    /**
     * Selects the plan. Values 1 to 8 each have their own codes and prices, and in every if-chain
     * below any other value gets the plan-1 values.
     */
    private int payType = 1;
    private ShareStarter payGateway;
    /**
     * Names the server reply expected next: 4 for the key and app id, 5 for the order string, 6
     * for the payment report. onNext dispatches on it, so it must be set before each request is
     * sent.
     */
    private int step;

    public PayPresenter(Account account, RxAppCompatActivity activity, int payType) {
        this.userInfo = account;
        this.activity = activity;
        this.userRepository = AccountStore.getInstance();
        payGateway = new ResultRelay(this);
        this.payType = payType;
    }

    /**
     * A Handler built without a looper binds to the looper of the thread that creates the
     * presenter, so the result posted from the payment thread is processed there.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStr = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Any status other than 9000 ends here with a toast. Nothing is reported, and
                    // step stays at 5.
                    if (!TextUtils.equals(resultStatus, "9000")) {
                        AppUtils.showToast("支付失败");
                        break;
                    }
                    // The success dialog appears before the server has acknowledged the report.
                    showPaySuccessDialog();
                    //解析支付结果
                    try {
                        JSONObject json = new JSONObject(resultStr);
                        // If the result string is not valid JSON, createOrder sends the report
                        // instead, using the fixed trade number passed below, the current time and
                        // the price from its own table.
                        JSONObject alipay = json.optJSONObject("alipay_trade_app_pay_response");
                        String out_trade_no = alipay.optString("out_trade_no");
                        String payTime = alipay.optString("timestamp");
                        String payMoney = alipay.optString("total_amount");
                        // step must be 6 before the request goes out, so that the server's reply
                        // is routed to applyPlan in onNext.
                        step=6;
                        RegisterRequest request = new RegisterRequest();
                        request.setUsername("apppay");
                        request.setPassword(userInfo.getPassword());
                        //E - mail字段表示金额
                        request.setEmail(payMoney);
                        applyOrderByType(request);
                        //头像字段表示支付时间
                        request.setAvatar(payTime);
                        //昵称字段表示交易单号
                        request.setNickname(out_trade_no);
                        PackageManager pkManager = activity.getPackageManager();
                        String packageName = activity.getPackageName(); // 包名
                        // The package's versionName goes in address, and the package name goes in
                        // city.
                        String versionCode = pkManager.getPackageInfo(packageName, 0).versionName;
                        request.setCity(packageName);
                        request.setAddress(versionCode);
                        payGateway.startShare(activity, request);
                        com.umeng.analytics.MobclickAgent.onEvent(activity, userInfo.getName() + "向服务器发送充值成功");
                    } catch (JSONException e) {
                        createOrder("267589");
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Unlike createOrder, this sets no email, because the handler fills it from the paid amount.
     * Plans 1 and 5 share phone code 3 and differ only in gender.
     */
    private void applyOrderByType(RegisterRequest request) {
        if (payType == 1) {
            request.setPhone("3");
            request.setGender(0);
        } else if (payType == 2) {
            request.setPhone("6");
            request.setGender(0);
        } else if (payType == 3) {
            request.setPhone("999");
            request.setGender(0);
        } else if (payType == 4) {
            request.setPhone("2");
            request.setGender(1);
        } else if (payType == 5) {
            request.setPhone("3");
            request.setGender(2);
        } else if (payType == 6) {
            request.setPhone("999");
            request.setGender(3);
        } else if (payType == 7) {
            request.setPhone("999");
            request.setGender(4);
        } else if (payType == 8) {
            request.setPhone("999");
            request.setGender(0);
            //国家表示类型,miao为单独水印
            request.setCountry("miao");
        } else {
            request.setPhone("3");
            request.setGender(0);
        }
    }

    /**
     * Sends the payment report without an SDK result. The price comes from a fixed table, with 50
     * taken off plans 4 to 7 when the account is already VIP (plan 6 for a VIP gives 288 - 50 =
     * 238). The pay time is the current time, and out_trade_no is the caller's value. The account
     * is reloaded from the store first, so the password and VIP check use the saved default
     * account.
     */
    private void createOrder(String out_trade_no) {
        try {
            this.userInfo = userRepository.findDefault();
            step=6;
            RegisterRequest request = new RegisterRequest();
            request.setUsername("apppay");
            request.setPassword(userInfo.getPassword());
            if (payType == 1) {
                request.setPhone("3");
                request.setEmail(String.valueOf("68"));
                request.setGender(0);
            } else if (payType == 2) {
                request.setPhone("6");
                request.setEmail(String.valueOf("88"));
                request.setGender(0);
            } else if (payType == 3) {
                request.setPhone("999");
                request.setEmail(String.valueOf("98"));
                request.setGender(0);
            } else if (payType == 4) {
                request.setPhone("2");
                if (userInfo.isVip()) {
                    request.setEmail(String.valueOf(Integer.parseInt("168") - 50));
                } else {
                    request.setEmail(String.valueOf("168"));
                }
                request.setGender(1);
            } else if (payType == 5) {
                request.setPhone("3");
                if (userInfo.isVip()) {
                    request.setEmail(String.valueOf(Integer.parseInt("168") - 50));
                } else {
                    request.setEmail(String.valueOf("168"));
                }
                request.setGender(2);
            } else if (payType == 6) {
                request.setPhone("999");
                if (userInfo.isVip()) {
                    request.setEmail(String.valueOf(Integer.parseInt("288") - 50));
                } else {
                    request.setEmail(String.valueOf("288"));
                }
                request.setGender(3);
            } else if (payType == 7) {
                request.setPhone("999");
                if (userInfo.isVip()) {
                    request.setEmail(String.valueOf(Integer.parseInt("888") - 50));
                } else {
                    request.setEmail(String.valueOf("888"));
                }
                request.setGender(4);
            } else if (payType == 8) {
                request.setPhone("999");
                request.setEmail("9.9");
                request.setGender(0);
                //国家表示类型,miao为单独水印
                request.setCountry("miao");
            } else {
                request.setPhone("3");
                request.setEmail(String.valueOf("68"));
                request.setGender(0);
            }
            request.setAvatar(AppUtils.formatDateTime(System.currentTimeMillis()));
            request.setNickname(out_trade_no);
            PackageManager pkManager = activity.getPackageManager();
            String packageName = activity.getPackageName(); // 包名
            String versionCode = pkManager.getPackageInfo(packageName, 0).versionName;
            request.setCity(packageName);
            request.setAddress(versionCode);
            payGateway.startShare(activity, request);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void showPaySuccessDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.dialog_title_text));
        builder.setMessage(activity.getString(R.string.tip_pay_success));
        builder.setPositiveButton(activity.getString(R.string.common_ok), null);
        builder.show();
    }

    /**
     * Changes only the in-memory account, and the caller saves it. Plans 4 to 7 set SVIP level 1
     * to 4 and the SVIP due date, plan 8 sets sy to 1, and every other plan sets VIP with the new
     * due date.
     */
    private void applyPlan(String dueDate) {
        if (payType == 4) {
            userInfo.setSvipLevel(1);
            userInfo.setSvipDueDate(dueDate);
        } else if (payType == 5) {
            userInfo.setSvipLevel(2);
            userInfo.setSvipDueDate(dueDate);
        } else if (payType == 6) {
            userInfo.setSvipLevel(3);
            userInfo.setSvipDueDate(dueDate);
        } else if (payType == 7) {
            userInfo.setSvipLevel(4);
            userInfo.setSvipDueDate(dueDate);
        } else if (payType == 8) {
            userInfo.setSy("1");
        } else {
            userInfo.setVip(true);
            userInfo.setDueDate(dueDate);
        }
        // A non-VIP buying any plan but 8 is also made VIP, with sy set to 1 and the new due date:
        // plan 5 on a non-VIP gives SVIP level 2 plus VIP until dueDate. Plans 1 to 3 set VIP
        // above, so they never take this branch. Otherwise, with an SVIP level set, the general
        // due date only moves forward, judged by comparing parseDate values.
        if (payType != 8 && !userInfo.isVip()) {
            userInfo.setVip(true);
            userInfo.setSy("1");
            userInfo.setDueDate(dueDate);
        } else if (userInfo.getSvipLevel() != 0 && AppUtils.parseDate(userInfo.getDueDate()) < AppUtils.parseDate(dueDate)) {
            //新的到期日更晚时更新
            userInfo.setDueDate(dueDate);
        }
    }

    /**
     * Starts the chain: step becomes 4 and a login-type request with a fixed phone value is sent.
     * The reply is handled by the step-4 branch of onNext.
     */
    private void requestPrivateKey() {
        step=4;
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone("privatekey2");
        loginRequest.setPassword(userInfo.getPassword());
        payGateway.startShare(activity, loginRequest);
    }

    private void startAlipayPay(final String orderInfo) {
        // TextUtils.isEmpty("") is always true, so this returns whenever appId or sessionKey is
        // empty. Past this check both are set, and rsa2 below is true.
        if (TextUtils.isEmpty(appId) ||
                (TextUtils.isEmpty(sessionKey)
                        && TextUtils.isEmpty(""))) {
            new AlertDialog.Builder(activity).setTitle("警告").setMessage("需要配置APPID | RSA_PRIVATE")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    }).show();
            return;
        }
        //app支付是否使用rsa2
        boolean rsa2 = sessionKey.length() > 0;
        //订单信息
        Map<String, String> params = OrderSigner.buildOrderParamMap(appId, rsa2);
        //订单参数串
        String orderParam = OrderSigner.buildOrderParam(params);
        //签名所用的key
        String key = rsa2 ? sessionKey : "";
        //生成签名
        String sign = OrderSigner.getSign(params, key, rsa2);
        //最终orderInfo
        final String orderInfoFinal = orderParam + "&" + sign;
        // payV2 runs on a new thread, and its result map is posted to payHandler as message 1,
        // where it is parsed.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                //传入支付宝签名后的支付参数，发起支付
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * The other payment option is hidden, and tapping it only shows a toast. The Alipay row closes
     * the dialog and starts the chain with requestPrivateKey.
     */
    public void showPayStyleDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View dialogPay = inflater.inflate(R.layout.dialog_pay_style, null);
        TextView tvTitle = dialogPay.findViewById(R.id.tv_dialog_title);
        tvTitle.setText(activity.getString(R.string.dialog_pay_style_title));
        builder.setView(dialogPay);

        final AlertDialog dialog = builder.create();
        dialog.show();
        ImageView ivClose = dialogPay.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout rlPayWe = dialogPay.findViewById(R.id.rl_pay_we);
        rlPayWe.setVisibility(View.GONE);
        rlPayWe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showToast("敬请期待");
            }
        });
        RelativeLayout rlPayAli = dialogPay.findViewById(R.id.rl_pay_ali);
        rlPayAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                requestPrivateKey();
            }
        });
    }

    /**
     * Only a toast is shown, and step keeps its value, so a later reply is still routed by the old
     * stage.
     */
    @Override
    public void onError(ApiException e) {
        AppUtils.showToast(e.getErrorMessage());
    }

    @Override
    public void onNext(JSONObject response) {
        int mStatus = response.optInt("status");
        if (mStatus == 200) {
            // At step 4, the key and app id are stored in the static fields shared by all
            // presenters, and step moves to 5. The plan label is sent as oldPassword and the price
            // as newPassword.
            if(step==4){
                JSONObject data = response.optJSONObject("data");
                sessionKey = data.optString("key");
                appId = data.optString("appid");
                step= 5;
                PasswordRequest passwordRequest = new PasswordRequest();
                // Prices follow createOrder's table, including 50 off plans 4 to 7 for VIP
                // accounts: plan 7 gives 838 for a VIP and 888 otherwise.
                if (payType == 1) {
                    passwordRequest.setOldPassword("三个月会员");
                    passwordRequest.setNewPassword("68");
                } else if (payType == 2) {
                    passwordRequest.setOldPassword("六个月会员");
                    passwordRequest.setNewPassword("88");
                } else if (payType == 3) {
                    passwordRequest.setOldPassword("永久会员");
                    passwordRequest.setNewPassword("98");
                } else if (payType == 4) {
                    passwordRequest.setOldPassword("SVIP1会员");
                    if (userInfo.isVip()) {
                        passwordRequest.setNewPassword(String.valueOf(Integer.parseInt("168") - 50));
                    } else {
                        passwordRequest.setNewPassword("168");
                    }
                } else if (payType == 5) {
                    passwordRequest.setOldPassword("SVIP2会员");
                    if (userInfo.isVip()) {
                        passwordRequest.setNewPassword(String.valueOf(Integer.parseInt("168") - 50));
                    } else {
                        passwordRequest.setNewPassword("168");
                    }
                } else if (payType == 6) {
                    passwordRequest.setOldPassword("SVIP3会员");
                    if (userInfo.isVip()) {
                        passwordRequest.setNewPassword(String.valueOf(Integer.parseInt("288") - 50));
                    } else {
                        passwordRequest.setNewPassword("288");
                    }
                } else if (payType == 7) {
                    passwordRequest.setOldPassword("SVIP4会员");
                    if (userInfo.isVip()) {
                        passwordRequest.setNewPassword(String.valueOf(Integer.parseInt("888") - 50));
                    } else {
                        passwordRequest.setNewPassword("888");
                    }
                }  else if (payType == 8) {
                    passwordRequest.setOldPassword("单独水印会员");
                    passwordRequest.setNewPassword("9.9");
                } else {
                    passwordRequest.setOldPassword("三个月会员");
                    passwordRequest.setNewPassword("68");
                }
                payGateway.startShare(activity, passwordRequest);
            }else if(step==6){
                // step stays at 6 after the due date is applied and saved.
                com.umeng.analytics.MobclickAgent.onEvent(activity, userInfo.getName() + "服务器返回数据成功");
                JSONObject data = response.optJSONObject("data");
                String dueDate = data.optString("dueDate");
                applyPlan(dueDate);
                userRepository.updateAccount(userInfo);
            }
            // Runs for every 200 reply, including one that arrives at step 5.
            AppUtils.showToast(response.optString("msg"));
        } else if (mStatus == 400 && step==6) {
            // A 400 in reply to the payment report triggers a login. When the listener fires,
            // createOrder resends the report with a fixed trade number.
            new AccountManager(activity, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    createOrder("123456");
                }
            }).login();
        } else if ((mStatus == 400) && step == 4){
            // A 400 in reply to the key request also logs in again. It then reloads the account
            // and repeats requestPrivateKey, which sets step to 4 again.
            new AccountManager(activity, new AccountManager.PayReminderListener() {
                @Override
                public void remindUploadPay() {
                    userInfo = userRepository.findDefault();
                    requestPrivateKey();
                }
            }).login();
        } else {
            // Any other status, including a 400 at step 5, only shows the server's message.
            AppUtils.showToast(response.optString("msg"));
        }

    }

    @Override
    public void onNext(String response) {
        /**
         * 订单信息到达，startAlipayPay
         */
        if (step == 5) {
            // String replies are used only at step 5. The escaped &amp; separators are turned back
            // into & before the order string goes to the payment SDK.
            startAlipayPay(response.replace("&amp;", "&"));
        }
    }
}
