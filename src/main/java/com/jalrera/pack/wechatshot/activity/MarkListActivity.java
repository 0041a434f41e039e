/*
 * Shows the watermark template library as a two-column grid and controls who can open the template
 * editor. onCreate sends a request through a ResultRelay that is given this activity, which
 * implements RequestCallback. A JSON reply with status 200 replaces the list with parsed ShotTask
 * entries, saves or updates each one in MarkTemplateStore, and refreshes the adapter. Tapping
 * position 0 opens CreateMarkActivity directly. Other positions open it only when the default
 * account is VIP or has a nonzero SVIP level; with no account a login dialog appears, and
 * otherwise the VIP purchase page opens.
 */
package com.jalrera.pack.wechatshot.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.adapter.AllMarkListAdapter;
import com.jalrera.pack.wechatshot.callback.RequestCallback;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.MarkTemplateStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.ShotTask;
import com.jalrera.pack.wechatshot.error.ApiException;
import com.jalrera.pack.wechatshot.relay.ResultRelay;
import com.jalrera.pack.wechatshot.relay.ShareStarter;
import com.jalrera.pack.wechatshot.request.LogoutRequest;
import com.jalrera.pack.wechatshot.util.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MarkListActivity extends BaseActivity implements RequestCallback {

    /**
     * Shared with the adapter and with enterEditPage, so grid positions index this list directly.
     */
    private List<ShotTask> mMarkList = new ArrayList<>();
    private AllMarkListAdapter mAllMarkAdapter;
    public static HashMap<String, ShotTask> mMarkTemplateMap = new HashMap<>();
    private ShareStarter plistener;
    @BindView(R.id.rl_left_title)
    RelativeLayout mRlLeftTitle;
    @BindView(R.id.tv_left_title)
    TextView mTvLeftTitle;
    @BindView(R.id.rv_mark_list)
    RecyclerView mRvMarkList;

    @OnClick(R.id.rl_left_title)
    void clickBack() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mark_list);
        ButterKnife.bind(this);
        AppUtils.addActivity(this);
        // The relay is given this activity, whose RequestCallback methods below receive the reply.
        plistener = new ResultRelay(this);
        LogoutRequest request = new LogoutRequest();
        plistener.startShare(this, request);
        mTvLeftTitle.setText("水印库");
        // Two columns, filled row by row, so position 0 is the first cell of the first row.
        mRvMarkList.setLayoutManager(new GridLayoutManager(this, 2));
        // The adapter starts with the empty list and shows nothing until onNext fills it.
        mAllMarkAdapter = new AllMarkListAdapter(this, mMarkList);
        mAllMarkAdapter.setOnItemClickListener(new OnItemClick());
        mRvMarkList.setAdapter(mAllMarkAdapter);
    }

    @Override
    public void onError(ApiException e) {
        AppUtils.showToast(e.getErrorMessage());
    }

    @Override
    public void onNext(String result) {
        // String replies are only printed. The grid is built from the JSONObject overload.
        System.out.println("zpf---marklist=====" + result);
    }

    @Override
    public void onNext(JSONObject result) {
        // Any other status, including a missing one that reads as 0, leaves the current list and
        // the store unchanged.
        if (result.optInt("status") == 200) {
            // Cleared first, so a repeated reply replaces the templates instead of adding
            // duplicates.
            mMarkList.clear();
            JSONArray array = result.optJSONArray("data");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.optJSONObject(i);
                ShotTask template = new ShotTask();
                template.setTemplateImagePath(obj.optString("img"));
                template.setMarkImagePath(obj.optString("src"));
                // Each flag is true only when its field equals 1. A missing field reads as 0 and
                // gives false.
                template.setIsModifyCode(obj.optInt("wxImg") == 1 ? true : false);
                template.setIsModifyNumber(obj.optInt("wxCode") == 1 ? true : false);
                template.setIsModifyTitle(obj.optInt("title") == 1 ? true : false);
                JSONObject titlePos = obj.optJSONObject("postionTitle");
                // A missing numeric key reads as 0, so the title would be placed at the origin.
                template.setTitleX(titlePos.optInt("x"));
                template.setTitleY(titlePos.optInt("y"));
                template.setTitleColor(titlePos.optString("color"));
                template.setTitleSize(titlePos.optInt("fontSize"));
                JSONObject iconPos = obj.optJSONObject("positionicon");
                template.setIconX(iconPos.optInt("x"));
                template.setIconY(iconPos.optInt("y"));
                template.setIconImagePath(iconPos.optString("src"));
                JSONObject wxPos = obj.optJSONObject("positionwxh");
                template.setWxX(wxPos.optInt("x"));
                template.setWxY(wxPos.optInt("y"));
                template.setWxColor(wxPos.optString("color"));
                template.setWxSize(wxPos.optInt("fontSize"));
                JSONObject wxImgPos = obj.optJSONObject("positionwximg");
                // positionwximg may be absent. wximgX and wximgY then keep whatever ShotTask starts
                // with.
                if (wxImgPos != null) {
                    template.setWximgX(wxImgPos.optInt("x"));
                    template.setWximgY(wxImgPos.optInt("y"));
                }
                mMarkList.add(template);
                // Templates are matched on the templateImagePath taken from "img". A match keeps
                // its stored id, so updateTemplate receives the stored record's id.
                ShotTask stored = MarkTemplateStore.getInstance().findByTemplateId(template.getTemplateImagePath());
                if (stored == null) {
                    MarkTemplateStore.getInstance().saveTemplate(template);
                } else {
                    template.setId(stored.getId());
                    MarkTemplateStore.getInstance().updateTemplate(template);
                }
            }
            // The adapter gets the same list object, and the notify call then redraws the whole
            // grid.
            mAllMarkAdapter.setMarkList(mMarkList);
            mAllMarkAdapter.notifyDataSetChanged();
        }
    }

    private class OnItemClick implements AllMarkListAdapter.OnItemClickListener {

        @Override
        public void itemClick(int position) {
            // The first template is open to everyone, the others need membership
            if (position == 0) {
                enterEditPage(position);
            } else {
                Account account = AccountStore.getInstance().findDefault();
                // Without a default account, the login dialog is shown and no page opens.
                if (account == null) {
                    showLoginDialog(MarkListActivity.this);
                } else if (account.isVip() || account.getSvipLevel() != 0) {
                    enterEditPage(position);
                } else {
                    // Any other account goes to the purchase page, and this list stays open behind
                    // it.
                    Intent intent = new Intent(MarkListActivity.this, VipPayActivity.class);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * position indexes mMarkList, which is the same list the adapter shows. editor_mark 2 is
     * passed together with the template image path under "template_path".
     */
    private void enterEditPage(int position) {
        ShotTask template = mMarkList.get(position);
        Intent intent = new Intent(MarkListActivity.this, CreateMarkActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("template_path", template.getTemplateImagePath());
        bundle.putInt("editor_mark", 2);
        intent.putExtras(bundle);
        startActivity(intent);
        // This list is closed, so leaving the editor does not return to it.
        finish();
    }
}
