/*
 * Creates or restores the local signed-in account. login() sends a stored identifier to the
 * server, and register() sends freshly generated credentials. Both go through a ResultRelay, and
 * the callback turns the JSON reply into an Account and writes it to AccountStore. It then gives
 * ownerless Actor rows to that account, sets every other account to logged out, and calls the
 * listener. A login reply with a status other than 200 falls back to register(), so callers
 * normally start with login().
 */
package com.jalrera.pack.wechatshot.util;

import android.text.TextUtils;

import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.AddressRequest;
import com.jalrera.pack.wechatshot.request.ListRequest;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.security.SecureRandom;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Registers or logs in an account through the request relay and stores the result in AccountStore.
 * The listener is told once the account is stored, after a login or a registration.
 */
public class AccountManager {
    private RxAppCompatActivity activity;
    /**
     * May be null; both callbacks check it before calling it.
     */
    private PayReminderListener listener;
    /**
     * deviceId, password, account and email are filled by register() and read by RegisterCallback
     * when the reply arrives, so a second register() before then overwrites them.
     */
    private String deviceId;
    private String password;
    private String account;
    private String email;

    public AccountManager(RxAppCompatActivity activity, PayReminderListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Gives every Actor without an owner to the owner passed as the second argument, which both
     * callbacks set to the account id. Default Actors are seeded only when no orphan exists and
     * that owner has no Actors yet.
     */
    private void bindDevice(String token, String appVersion) {
        ActorStore actorService = ActorStore.getInstance();
        List<Actor> f1List = actorService.findOrphans();
        if (f1List.size() == 0) {
            List<Actor> flist = actorService.findAllByOwner(appVersion);
            if (flist.size() == 0) {
                WeChatApp.seedDefaultActors(true);
            }
        } else {
            for (int i = 0; i < f1List.size(); i++) {
                Actor actor = f1List.get(i);
                actor.setOwner(appVersion);
                actorService.updateActor(actor);
            }
        }
    }

    /**
     * Sets login state 0 on every stored account whose id differs from accountId, which leaves the
     * just-saved account at state 1. It then calls deleteByIdExcept with the id and, from both
     * callbacks, the account name.
     */
    private void saveLoginState(String accountId, String appVersion) {
        AccountStore accountService = AccountStore
                .getInstance();
        List<Account> accounts = accountService.getAll();
        for (int i = 0; i < accounts.size(); i++) {
            if (!accounts.get(i).getAccountId().equals(accountId)) {
                accounts.get(i).setLoginState(0);
                accountService.updateAccount(accounts.get(i));
            }
        }
        accountService.deleteByIdExcept(accountId, appVersion);
    }

    /**
     * Builds a 12-character id from 11 random decimal digits and a trailing r, e.g. 03917452860r.
     * Registration uses it as both the account id and the name.
     */
    private String generateAccount() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 11; i++) {
            builder.append(random.nextInt(10));
        }
        builder.append("r");
        return builder.toString();
    }

    /**
     * Six decimal digits from SecureRandom with leading zeros kept, e.g. 004281. The value is sent
     * with the registration and stored on the Account.
     */
    private String generatePassword() {
        StringBuilder builder = new StringBuilder();
        Random random = new SecureRandom();
        for (int i = 0; i < 6; i++) {
            builder.append(random.nextInt(10));
        }
        return builder.toString();
    }

    /**
     * Nine random digits followed by a fixed mail domain. The value is sent as the contact field
     * and saved as the account's email.
     */
    private String generateEmail() {
        StringBuilder builder = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 9; i++) {
            builder.append(random.nextInt(10));
        }
        builder.append("@qq.com");
        return builder.toString();
    }

    /**
     * 注册
     */
    public void register() {
        // The reply arrives in RegisterCallback. The credentials are kept in fields before the
        // request goes out because the callback builds the Account from them. The request slots
        // carry the action name in province, the account in city, the password in district, the
        // email in contact and the device id in street.
        ShareStarter relay = new ResultRelay(new RegisterCallback());
        // This is an empty string when no device id was ever stored, because PrefsHelper.getString
        // defaults to an empty string.
        deviceId = PrefsHelper.getInstance().getString("device_id");
        AddressRequest factory = new AddressRequest();
        factory.setProvince("register");
        account = generateAccount();
        factory.setCity(account);
        password = generatePassword();
        factory.setDistrict(password);
        email = generateEmail();
        factory.setContact(email);
        factory.setStreet(deviceId);
        relay.startShare(activity, factory);
    }

    /**
     * 登录
     */
    public void login() {
        // The reply arrives in LoginCallback, which calls register() when the status is not 200.
        ShareStarter relay = new ResultRelay(new LoginCallback());
        String readFile = FileUtils.readFile(FileUtils.getVirtualInfoFile());
        // A missing or empty file, or one of 12 characters or fewer, sends nothing and the
        // listener is never called.
        if (TextUtils.isEmpty(readFile) || readFile.length() <= 12) {
            return;
        }
        // Drops the first nine characters and the last one. The length check above leaves at least
        // three, e.g. 13 characters keep indices 9 to 11.
        readFile = readFile.substring(9, readFile.length() - 1);
        ListRequest factory = new ListRequest();
        factory.setKeyword(readFile);
        factory.setCategory("login");
        relay.startShare(activity, factory);
    }

    /**
     * Builds a new local Account from the server fields plus the credentials generated in
     * register().
     */
    private class RegisterCallback implements RequestCallback {
        @Override
        public void onError(ApiException e) {
            AppUtils.showToast(e.getErrorMessage());
        }

        @Override
        public void onNext(JSONObject result) {
            // There are three outcomes. A reply with no data object shows the top-level msg,
            // status 200 stores the account, and any other status shows the msg inside data.
            JSONObject jsonResult = result.optJSONObject("data");
            if (jsonResult == null) {
                AppUtils.showToast(result.optString("msg"));
            } else if (result.optInt("status") == 200) {
                Account account = new Account();
                account.setToken(jsonResult.optString("token"));
                account.setInvitationCode(jsonResult.optString("myinvitationCode"));
                if (jsonResult.optInt("ismember") == 1) {
                    account.setVip(true);
                } else {
                    account.setVip(false);
                }
                account.setEmail(email);
                account.setInvitationCount(jsonResult.optInt("InvitationCount"));
                account.setShareNum(jsonResult
                        .optInt("sharenum"));
                account
                        .setDeviceId(deviceId);
                account.setPassword(password);
                // The outer field is named explicitly because the local variable account shadows
                // it.
                account.setAccountId(AccountManager.this.account);
                account.setName(AccountManager.this.account);
                account.setLoginState(1);
                account.setAccountType(0);
                // The account is stored first, then Actors are bound and other accounts logged
                // out, and only after that is the listener told.
                AccountStore
                        .getInstance()
                        .saveAccount(account);
                bindDevice(jsonResult.optString("token"), account.getAccountId());
                saveLoginState(account.getAccountId(), account.getName());
                if (listener != null) {
                    listener.remindUploadPay();
                }
            } else {
                AppUtils.showToast(jsonResult.optString("msg"));
            }
        }

        /**
         * Plain-string replies are ignored during registration.
         */
        @Override
        public void onNext(String result) {

        }
    }

    /**
     * Rebuilds the Account from the server copy, works out membership from the expiry dates, and
     * inserts or updates the stored row by account id.
     */
    private class LoginCallback implements RequestCallback {

        @Override
        public void onError(ApiException e) {
            AppUtils.showToast(e.getErrorMessage());
        }

        @Override
        public void onNext(JSONObject result) {
            // Any status other than 200 shows the msg and then falls back to register().
            if (result.optInt("status") == 200) {
                Account account = new Account();
                JSONObject jsonResult = result.optJSONObject("data");
                account.setName(jsonResult.optString("username"));
                account.setAccountId(jsonResult
                        .optString("phone"));
                account.setPassword(jsonResult.optString("password"));
                account.setToken(jsonResult.optString("token"));
                account.setInvitationCode(jsonResult.optString("myinvitationCode"));
                account.setInvitedCode(jsonResult.optString("invitedcode"));
                account.setVip(jsonResult.optInt("ismember") == 1);
                account.setInvitationCount(jsonResult.optInt("InvitationCount"));
                account.setShareNum(jsonResult.optInt("sharenum"));
                account.setAvatar(jsonResult.optString("avatar"));
                account.setSy(jsonResult.optString("sy"));
                // optInt gives 0 when free is absent, so 0 is stored under fen_free_time in that
                // case.
                int free = jsonResult.optInt("free");
                PrefsHelper.getInstance().putInt("fen_free_time", free);
                String dueDate = jsonResult.optString("dueDate");
                // The ismember flag is dropped when dueDate is empty or in the past. parseDate
                // returns 0 for text it cannot parse, which also counts as past.
                if (TextUtils.isEmpty(dueDate)
                        || (AppUtils.parseDate(dueDate) < System.currentTimeMillis())) {
                    account.setVip(false);
                }
                account.setDueDate(dueDate);
                final String svipDate = jsonResult.optString("svipDate");
                // A current svipDate overrides that result. It turns membership on, sets sy to 1
                // and replaces dueDate with svipDate. parseDate gives the day's midnight, so a
                // date equal to today already counts as expired during that day.
                if (!TextUtils.isEmpty(svipDate)
                        && (AppUtils.parseDate(svipDate) >= System.currentTimeMillis())) {
                    account.setSvipLevel(jsonResult.optInt("svip"));
                    account.setSvipDueDate(svipDate);
                    account.setVip(true);
                    account.setSy("1");
                    account.setDueDate(svipDate);
                } else {
                    account.setSvipLevel(0);
                }

                // Any member ends with sy set to 1, whatever the server sent.
                if (account.isVip() && (TextUtils.isEmpty(account.getSy())
                        || !account.getSy().equals("1"))) {
                    account.setSy("1");
                }

                account.setDeviceId(PrefsHelper
                        .getInstance().getString("device_id"));
                account.setLoginState(1);

                // A repeat login finds the existing row by account id. Copying that row's id makes
                // updateAccount target it instead of creating a second row.
                final Account a1 = AccountStore
                        .getInstance().findByAccountId(account.getAccountId());

                if (a1 == null) {
                    AccountStore
                            .getInstance().saveAccount(account);
                } else {
                    account.setId(a1.getId());
                    AccountStore
                            .getInstance().updateAccount(account);
                }

                bindDevice(jsonResult.optString("token"), account.getAccountId());
                saveLoginState(account.getAccountId(), account.getName());
                if (listener != null) {
                    listener.remindUploadPay();
                }
            } else {
                AppUtils.showToast(result.optString("msg"));
                register();
            }
        }

        /**
         * Plain-string replies are shown as a toast unchanged.
         */
        @Override
        public void onNext(String result) {
            AppUtils.showToast(result);
        }
    }

    /**
     * Lets the caller learn that an account was stored. It is called after each successful
     * registration or login whose reply has status 200.
     */
    public interface PayReminderListener {
        void remindUploadPay();
    }
}
