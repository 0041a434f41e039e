/*
 * Fills every view field of the adapter's row holder from one inflated row, and clears those
 * fields again, following ButterKnife's Unbinder contract. The constructor looks up each view id
 * under the row's root view and assigns the result to the matching package-private field of the
 * holder. After construction, every bound field of that holder points at a child of the same row.
 * unbind releases those references and works only once per instance, because it clears the stored
 * holder before nulling the holder's fields.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrera.pack.wechatshot.R;

/**
 * Each instance ties one holder to one row view. It keeps the holder only so that unbind can reach
 * its fields later.
 */
public class WeChatMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this instance filled. It becomes null once unbind has run, and that null
     * is how a second unbind is detected.
     */
    private WeChatMessageAdapter.ViewHolder target;

    /**
     * source is the row's root view, and every lookup searches beneath it. Each
     * findRequiredViewAsType call throws, naming the quoted field in its message, when the id is
     * absent or the view has another type. So a layout change that drops or retypes one of these
     * ids fails here, when the holder is created, rather than later during binding.
     */
    public WeChatMessageAdapter$ViewHolder_ViewBinding(WeChatMessageAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mRLLeftLayout = Utils.findRequiredViewAsType(source, R.id.left_text_layout, "field 'mRLLeftLayout'", RelativeLayout.class);
        target.mRLRightLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'mRLRightLayout'", RelativeLayout.class);
        target.mIvLeftUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_user_avatar, "field 'mIvLeftUserAvatar'", ImageView.class);
        target.mIvRightUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_user_avatar, "field 'mIvRightUserAvatar'", ImageView.class);
        target.mTvLeftText = Utils.findRequiredViewAsType(source, R.id.tv_left_text, "field 'mTvLeftText'", TextView.class);
        target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'mTvRightText'", TextView.class);
        target.mIvLeftImage = Utils.findRequiredViewAsType(source, R.id.iv_left_image, "field 'mIvLeftImage'", ImageView.class);
        target.mIvRightImage = Utils.findRequiredViewAsType(source, R.id.iv_right_image, "field 'mIvRightImage'", ImageView.class);
        target.mTvRightTime = Utils.findRequiredViewAsType(source, R.id.tv_right_time, "field 'mTvRightTime'", TextView.class);
        target.mRlLeftVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_left_voice, "field 'mRlLeftVoiceLayout'", RelativeLayout.class);
        target.mRlRightVoiceLayout = Utils.findRequiredViewAsType(source, R.id.rl_right_voice, "field 'mRlRightVoiceLayout'", RelativeLayout.class);
        target.mIvLeftVoice = Utils.findRequiredViewAsType(source, R.id.iv_left_voice, "field 'mIvLeftVoice'", ImageView.class);
        target.mIvRightVoice = Utils.findRequiredViewAsType(source, R.id.iv_right_voice, "field 'mIvRightVoice'", ImageView.class);
        target.mTvLeftVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_left_voice_time, "field 'mTvLeftVoiceTime'", TextView.class);
        target.mTvRightVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_right_voice_time, "field 'mTvRightVoiceTime'", TextView.class);
        target.mRlLeftVideo = Utils.findRequiredViewAsType(source, R.id.rl_left_video, "field 'mRlLeftVideo'", LinearLayout.class);
        target.mRlRightVideo = Utils.findRequiredViewAsType(source, R.id.rl_right_video, "field 'mRlRightVideo'", LinearLayout.class);
        target.mIvLeftVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_left_video_icon, "field 'mIvLeftVideoIcon'", ImageView.class);
        target.mIvRightVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_video_icon, "field 'mIvRightVideoIcon'", ImageView.class);
        target.mTvLeftVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_left_video_time, "field 'mTvLeftVideoTime'", TextView.class);
        target.mTvRightVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_right_video_time, "field 'mTvRightVideoTime'", TextView.class);
        // The article and card containers are fetched with findRequiredView and kept as plain
        // View. The adapter only changes their visibility, background and layout height, so no
        // cast is needed.
        target.mLeftViewArticle = Utils.findRequiredView(source, R.id.left_view_article, "field 'mLeftViewArticle'");
        target.mRightViewArticle = Utils.findRequiredView(source, R.id.right_view_article, "field 'mRightViewArticle'");
        target.mTvLeftArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'mTvLeftArticleTitle'", TextView.class);
        target.mTvLeftArticleSummary = Utils.findRequiredViewAsType(source, R.id.tv_left_summary, "field 'mTvLeftArticleSummary'", TextView.class);
        target.mIvLeftArticleImage = Utils.findRequiredViewAsType(source, R.id.iv_left_article_image, "field 'mIvLeftArticleImage'", ImageView.class);
        target.mTvRightArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightArticleTitle'", TextView.class);
        target.mTvRightArticleSummary = Utils.findRequiredViewAsType(source, R.id.tv_right_summary, "field 'mTvRightArticleSummary'", TextView.class);
        target.mIvRightArticleImage = Utils.findRequiredViewAsType(source, R.id.iv_right_article_image, "field 'mIvRightArticleImage'", ImageView.class);
        target.mRightViewOwn = Utils.findRequiredView(source, R.id.right_view_own, "field 'mRightViewOwn'");
        target.mLeftViewOwn = Utils.findRequiredView(source, R.id.left_view_own, "field 'mLeftViewOwn'");
        target.mIvLeftOwnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_left_own_avatar, "field 'mIvLeftOwnAvatar'", ImageView.class);
        target.mTvLeftOwnName = Utils.findRequiredViewAsType(source, R.id.tv_left_own_name, "field 'mTvLeftOwnName'", TextView.class);
        target.mTvLeftOwnNumber = Utils.findRequiredViewAsType(source, R.id.tv_left_wechat_number, "field 'mTvLeftOwnNumber'", TextView.class);
        target.mIvRightOwnAvatar = Utils.findRequiredViewAsType(source, R.id.iv_right_own_avatar, "field 'mIvRightOwnAvatar'", ImageView.class);
        target.mTvRightOwnName = Utils.findRequiredViewAsType(source, R.id.tv_right_own_name, "field 'mTvRightOwnName'", TextView.class);
        target.mTvRightOwnNumber = Utils.findRequiredViewAsType(source, R.id.tv_right_wechat_number, "field 'mTvRightOwnNumber'", TextView.class);
        target.mTvRIghtLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_little_title, "field 'mTvRIghtLittleTitle'", TextView.class);
        target.mTvLeftLittleTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_little_title, "field 'mTvLeftLittleTitle'", TextView.class);
        target.mIvRightVoiceUnread = Utils.findRequiredViewAsType(source, R.id.iv_voice_unread_right, "field 'mIvRightVoiceUnread'", ImageView.class);
        target.mIvLeftVoiceUnread = Utils.findRequiredViewAsType(source, R.id.iv_voice_unread_left, "field 'mIvLeftVoiceUnread'", ImageView.class);
    }

    /**
     * Drops the row views from the holder so that these fields no longer keep the views reachable.
     */
    @Override
    public void unbind() {
        // Copied to a local first because the field itself is set to null before the holder's
        // fields are cleared.
        WeChatMessageAdapter.ViewHolder target = this.target;
        // A second call finds null here and throws IllegalStateException, so unbind must run at
        // most once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so this instance lets go of the holder as well as clearing the holder's
        // hold on the views.
        this.target = null;

        // Each field nulled here is one assigned in the constructor. A newly bound view must be
        // added to both lists, or it keeps its view after unbind.
        target.mRLLeftLayout = null;
        target.mRLRightLayout = null;
        target.mIvLeftUserAvatar = null;
        target.mIvRightUserAvatar = null;
        target.mTvLeftText = null;
        target.mTvRightText = null;
        target.mIvLeftImage = null;
        target.mIvRightImage = null;
        target.mTvRightTime = null;
        target.mRlLeftVoiceLayout = null;
        target.mRlRightVoiceLayout = null;
        target.mIvLeftVoice = null;
        target.mIvRightVoice = null;
        target.mTvLeftVoiceTime = null;
        target.mTvRightVoiceTime = null;
        target.mRlLeftVideo = null;
        target.mRlRightVideo = null;
        target.mIvLeftVideoIcon = null;
        target.mIvRightVideoIcon = null;
        target.mTvLeftVideoTime = null;
        target.mTvRightVideoTime = null;
        target.mLeftViewArticle = null;
        target.mRightViewArticle = null;
        target.mTvLeftArticleTitle = null;
        target.mTvLeftArticleSummary = null;
        target.mIvLeftArticleImage = null;
        target.mTvRightArticleTitle = null;
        target.mTvRightArticleSummary = null;
        target.mIvRightArticleImage = null;
        target.mRightViewOwn = null;
        target.mLeftViewOwn = null;
        target.mIvLeftOwnAvatar = null;
        target.mTvLeftOwnName = null;
        target.mTvLeftOwnNumber = null;
        target.mIvRightOwnAvatar = null;
        target.mTvRightOwnName = null;
        target.mTvRightOwnNumber = null;
        target.mTvRIghtLittleTitle = null;
        target.mTvLeftLittleTitle = null;
        target.mIvRightVoiceUnread = null;
        target.mIvLeftVoiceUnread = null;
    }
}
