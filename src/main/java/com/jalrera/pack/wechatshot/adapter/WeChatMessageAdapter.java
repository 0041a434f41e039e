/*
 * Binds a list of ShotRecord messages to RecyclerView rows. Every row is inflated from one layout
 * that holds a left bubble, a right bubble and a separate label, mTvRightTime, which both sides
 * use for time stamps and notices. bindMessage finds the sender's actor, the record's actor type
 * picks the side, and the record's kind code picks one sub-binder; that sub-binder shows the child
 * view its kind needs and hides the others. Because RecyclerView reuses rows, sub-binders also
 * reset the sizes, colors, margins, bold state and click listeners they rely on. The context
 * captured in createItemView is used by every later bind. Taps on transfer and red-packet bubbles
 * go to the PacketClickListener, and a long press stores the row's position through setViewType.
 */
package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.WeChatApp;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.dao.MessageStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.listener.PacketClickListener;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.ImageUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.bumptech.glide.Glide;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

public class WeChatMessageAdapter extends RecyclerView.Adapter<WeChatMessageAdapter.ViewHolder> {
    /**
     * Starts empty and is replaced only when the constructor finds a default account. Every actor
     * lookup in the binders is scoped by this id, so with no account they all run with an empty
     * owner id.
     */
    private String ownerId = "";
    /**
     * Read by position in bindMessage and sized by getItemCount. setMessages swaps in another
     * list.
     */
    private List<ShotRecord> messages;
    /**
     * Set from the parent view in createItemView. The binders read it for resources, colors,
     * strings and Glide avatar loads, so it stays null until the first holder has been created.
     */
    private Context context;
    private MessageStore settings;
    private String ownName;
    private String otherName;
    /**
     * Holds the position tag of the most recently long-pressed row, as written by the handler in
     * bindMessage. It starts at 0.
     */
    private int viewType;
    private MessageCallback listener;
    /**
     * Receives taps on transfer and red-packet bubbles. It is called without a null check, so it
     * must be non-null whenever such a row can be tapped.
     */
    private PacketClickListener clickListener;

    /**
     * Called from the long-press handler with the pressed row's position, not with a layout type.
     */
    public void setViewType(int type) {
        this.viewType = type;
    }

    /**
     * The display names and the default account are read once, here. Later preference changes do
     * not reach these fields, although the right-side transfer and red-packet binders read the
     * other party's name from preferences again at bind time.
     */
    public WeChatMessageAdapter(List<ShotRecord> messages, MessageCallback listener, PacketClickListener listener1) {
        this.messages = messages;
        this.listener = listener;
        this.clickListener = listener1;
        ownName = PrefsHelper.getInstance().getString("we_own_name");
        otherName = PrefsHelper.getInstance().getString("we_other_name");
        settings = MessageStore.getInstance();
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) ownerId = account.getAccountId();
    }

    /**
     * Marker interface with no methods. The adapter only stores the instance it is given.
     */
    public interface MessageCallback {
    }

    public int getViewType() {
        return this.viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent, viewType);
    }

    public ViewHolder createItemView(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false, as RecyclerView requires: the parent only supplies layout params,
        // and the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_preview_msg_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindMessage(holder, position);
    }

    /**
     * Looks up the sender's actor by record owner within the account's actors, then fills the row
     * and arms the long-press handler.
     */
    public void bindMessage(ViewHolder holder, int position) {
        final ShotRecord record = this.messages.get(position);
        // Looks up the actor keyed by the record's owner within this account. If none matches, the
        // first actor of the account is used instead, which requires the account to have at least
        // one actor.
        Actor actor = ActorStore.getInstance().findByKeys(record.getOwner(), this.ownerId);
        if (actor == null) {
            actor = ActorStore.getInstance().findAllByOwner(this.ownerId).get(0);
        }
        // Only the packet and transfer binders set a click listener; a reused row drops the old one.
        holder.rootView.setOnClickListener(null);
        // Actor type 1 draws the record on the right. Every other value, including unknown ones,
        // draws it on the left.
        if (record.getActorType() == 1) {
            bindRightMessage(holder, record, actor);
        } else {
            bindLeftMessage(holder, record, actor);
        }
        // A fresh listener is attached on every bind. It reads the position from the row's tag
        // when the press happens, so the tag set below must always match the bound position.
        holder.rootView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // remembers the position of the long-pressed item
                int type = (Integer) v.getTag();
                WeChatMessageAdapter.this.setViewType(type);
                // Returning false leaves the long press unconsumed, so other handling of the event
                // still runs after the position is stored.
                return false;
            }
        });
        // Stored as an Integer because the listener casts the tag back to Integer. Any other tag
        // type would throw ClassCastException on a long press.
        holder.rootView.setTag(Integer.valueOf(position));
    }

    /**
     * Shows the right bubble, hides the left, sets the avatar, then dispatches on the kind code.
     * An avatar flagged as a resource must hold a decimal resource id, since it goes through
     * Integer.parseInt; any other avatar is loaded by Glide, with ic_default shown if the load
     * fails. Kinds outside 0 to 11 run no sub-binder, so the bubble's children keep the visibility
     * the reused row last had.
     */
    private void bindRightMessage(ViewHolder holder, final ShotRecord record, Actor actor) {
        holder.mRLLeftLayout.setVisibility(View.GONE);
        holder.mRLRightLayout.setVisibility(View.VISIBLE);
        if (actor.isResourceAvatar()) {
            holder.mIvRightUserAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this.context).load(actor.getAvatar()).error(R.mipmap.ic_default).into(holder.mIvRightUserAvatar);
        }
        if (record.getKind() == 0) {
            bindRightText(holder, record);
        } else if (record.getKind() == 1) {
            bindRightPhoto(holder, record);
        } else if (record.getKind() == 2) {
            bindRightTransferNotice(holder, record);
        } else if (record.getKind() == 3) {
            bindRightVoice(holder, record);
        } else if (record.getKind() == 4) {
            bindRightImage(holder, record);
        } else if (record.getKind() == 7) {
            bindRightVideo(holder, record);
        } else if (record.getKind() == 5) {
            bindRightRedPacket(holder, record);
        } else if (record.getKind() == 11) {
            bindRightTimeLabel(holder, record);
        } else if (record.getKind() == 10) {
            bindRightInvite(holder, record);
        } else if (record.getKind() == 8) {
            bindRightArticle(holder, record);
        } else if (record.getKind() == 9) {
            bindRightContactCard(holder, record);
        } else if (record.getKind() == 6) {
            bindRightTransfer(holder, record);
        }
    }

    /**
     * Kind 6 on the right. Count 0 uses the bg_trans_right background with the icon_trans_we icon,
     * shows the content (or, when the content is empty, a fixed prefix plus the we_other_name
     * preference), and installs a tap handler that reports the record through clickOwnTrans. Any
     * other count uses the bg_trans_get_right background and icon_trans_get, shows the content as
     * is, and has no tap handler beyond the null set in bindMessage.
     */
    private void bindRightTransfer(ViewHolder holder, final ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.VISIBLE);
        // Size, height and margins are set on every call because the card and red-packet binders
        // leave different values on these same views. For example, a card leaves a 16 dp name and
        // an 84 dp height behind.
        holder.mTvRightOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(15));
        holder.mRightViewOwn.getLayoutParams().height = AppUtils.dpToPx(78);
        setImageRightMargin(holder.mIvRightOwnAvatar, AppUtils.dpToPx(7));
        setTextTopMargin(holder.mTvRightOwnNumber, AppUtils.dpToPx(1));
        if (record.getCount() == 0) {
            holder.mRightViewOwn.setBackgroundResource(R.mipmap.bg_trans_right);
            holder.mIvRightOwnAvatar.setImageResource(R.mipmap.icon_trans_we);
            if (!TextUtils.isEmpty(record.getContent())) {
                holder.mTvRightOwnName.setText(record.getContent());
            } else {
                holder.mTvRightOwnName.setText("转账给" + PrefsHelper.getInstance().getString("we_other_name"));
            }
            // "#0.00" always prints two decimals: 12.5 becomes "12.50" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.mTvRightOwnNumber.setText("¥" + df.format(record.getAmount()));
            holder.mTvRIghtLittleTitle.setText("微信转账");
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeChatMessageAdapter.this.clickListener.clickOwnTrans(record);
                }
            });
        } else {
            holder.mRightViewOwn.setBackgroundResource(R.mipmap.bg_trans_get_right);
            holder.mIvRightOwnAvatar.setImageResource(R.mipmap.icon_trans_get);
            holder.mTvRightOwnName.setText(record.getContent());
            holder.mTvRIghtLittleTitle.setText("微信转账");
            DecimalFormat df2 = new DecimalFormat("#0.00");
            holder.mTvRightOwnNumber.setText("¥" + df2.format(record.getAmount()));
        }
        holder.mTvRightOwnName.setTextColor(this.context.getResources().getColor(R.color.white));
        holder.mTvRightOwnNumber.setTextColor(this.context.getResources().getColor(R.color.white));
        // Applied after both branches so the name is bold whichever count was bound. The card and
        // red-packet binders switch bold off again.
        holder.mTvRightOwnName.getPaint().setFakeBoldText(true);
    }

    /**
     * Kind 9 on the right draws a contact card: dark unbolded name, number in the
     * choose_right_text_color, a 41 by 41 dp avatar and the card background. The avatar comes from
     * an actor in this account keyed by the card's name. When no such actor exists, ic_default is
     * shown and no Glide load starts.
     */
    private void bindRightContactCard(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.VISIBLE);
        holder.mTvRightOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(16));
        holder.mRightViewOwn.getLayoutParams().height = AppUtils.dpToPx(84);
        holder.mRightViewOwn.setBackgroundResource(R.mipmap.bg_chat_own_right);
        // Content is expected as name and number joined by an underscore. "Amy_123" gives name
        // "Amy" and number "123"; "Amy" gives an empty number; "A_b_c" splits into three parts, so
        // the number is also left blank.
        String[] split = record.getContent().split("_");
        String name = split[0];
        holder.mTvRightOwnName.setText(name);
        holder.mTvRightOwnName.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
        holder.mTvRightOwnName.getPaint().setFakeBoldText(false);
        if (split.length == 2) {
            holder.mTvRightOwnNumber.setText(split[1]);
        } else {
            holder.mTvRightOwnNumber.setText("");
        }
        holder.mTvRightOwnNumber.setTextColor(this.context.getResources().getColor(R.color.choose_right_text_color));
        // New RelativeLayout params of the card size replace the avatar's old ones, dropping any
        // rules and margins. setImageRightMargin then adds the right margin.
        holder.mIvRightOwnAvatar.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(41), AppUtils.dpToPx(41)));
        setImageRightMargin(holder.mIvRightOwnAvatar, AppUtils.dpToPx(12));
        setTextTopMargin(holder.mTvRightOwnNumber, AppUtils.dpToPx(2));
        holder.mTvRIghtLittleTitle.setText("个人名片");
        Actor actor = ActorStore.getInstance().findByKeys(name, this.ownerId);
        if (actor == null) {
            holder.mIvRightOwnAvatar.setImageResource(R.mipmap.ic_default);
            return;
        }
        if (actor.isResourceAvatar()) {
            holder.mIvRightOwnAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this.context).load(actor.getAvatar()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvRightOwnAvatar);
        }
    }

    /**
     * Kind 8 on the right shows the article container, with the title from content and the summary
     * from summary. A path that parses as a decimal integer is used as a drawable resource id. Any
     * other path, such as a file path or URL, throws NumberFormatException and is handed to Glide
     * instead.
     */
    private void bindRightArticle(ViewHolder holder, final ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.VISIBLE);
        holder.mTvRightArticleTitle.setText(record.getContent());
        holder.mTvRightArticleSummary.setText(record.getSummary());
        try {
            holder.mIvRightArticleImage.setImageResource(Integer.parseInt(record.getPath()));
        } catch (NumberFormatException e) {
            // Glide is given the application context here, unlike the avatar loads, so this
            // request follows the application's lifecycle rather than the screen's.
            Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvRightArticleImage);
        }
    }

    /**
     * Kind 10 on the right reuses the article container with a fixed title. Its image always goes
     * through Glide, so a numeric path is not treated as a resource id here as it is for articles.
     */
    private void bindRightInvite(ViewHolder holder, final ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.VISIBLE);
        holder.mTvRightArticleTitle.setText("邀请你加入群聊");
        // The summary is built as owner, fixed caption, content and closing caption, in that
        // order.
        holder.mTvRightArticleSummary.setText(record.getOwner() + "邀请你加入群聊" + record.getContent() + "进入可查看详情");
        Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvRightArticleImage);
    }

    /**
     * Kind 11 on the right hides the whole right bubble and shows only the shared label. It first
     * clears the leading icon and the 28 dp height a red-packet notice may have left, then fills
     * the text through bindTextContent.
     */
    private void bindRightTimeLabel(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mRLRightLayout.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.VISIBLE);
        holder.mTvRightTime.setCompoundDrawables(null, null, null, null);
        holder.mTvRightTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mTvRightTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(12));
        bindTextContent(holder.mTvRightTime, record);
    }

    /**
     * Kind 5 on the right. Count 0 draws a red-packet bubble with a tap handler reporting
     * clickOwnRed, using a fixed greeting when the content is empty. Any other count hides the
     * bubble and instead shows the shared label, with a leading icon and text formatted from the
     * we_to_red_text string and the we_other_name preference.
     */
    private void bindRightRedPacket(ViewHolder holder, final ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        if (record.getCount() == 0) {
            holder.mRLRightLayout.setVisibility(View.VISIBLE);
            holder.mTvRightTime.setVisibility(View.GONE);
            holder.mRightViewOwn.setVisibility(View.VISIBLE);
            holder.mTvRightOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(15));
            holder.mRightViewOwn.getLayoutParams().height = AppUtils.dpToPx(84);
            holder.mIvRightOwnAvatar.setImageResource(R.mipmap.icon_red_env);
            holder.mRightViewOwn.setBackgroundResource(R.mipmap.bg_wexin_red_right);
            holder.mTvRightOwnNumber.setText("查看红包");
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeChatMessageAdapter.this.clickListener.clickOwnRed(record);
                }
            });
            setImageRightMargin(holder.mIvRightOwnAvatar, AppUtils.dpToPx(8));
            setTextTopMargin(holder.mTvRightOwnNumber, AppUtils.dpToPx(2));
            if (TextUtils.isEmpty(record.getContent())) {
                holder.mTvRightOwnName.setText("恭喜发财，大吉大利");
            } else {
                holder.mTvRightOwnName.setText(record.getContent());
            }
            holder.mTvRIghtLittleTitle.setText("微信红包");
            holder.mTvRightOwnName.setTextColor(this.context.getResources().getColor(R.color.white));
            holder.mTvRightOwnNumber.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            holder.mTvRightTime.setVisibility(View.VISIBLE);
            holder.mRLRightLayout.setVisibility(View.GONE);
            Drawable rightDrawable = this.context.getResources().getDrawable(R.mipmap.ic_red_we);
            // setCompoundDrawables draws with the bounds already on the drawable, so the bounds
            // are set to the drawable's minimum size first. Without them the icon would have no
            // size.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            holder.mTvRightTime.setCompoundDrawables(rightDrawable, null, null, null);
            String otherName2 = PrefsHelper.getInstance().getString("we_other_name");
            String time = String.format(this.context.getString(R.string.we_to_red_text), otherName2);
            SpannableString spStr = new SpannableString(time);
            // The last two characters of the formatted text are recolored. For a 10-character
            // text, that span runs from index 8 up to index 10, covering characters 8 and 9.
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), spStr.length() - 2, spStr.length(), 17);
            holder.mTvRightTime.getLayoutParams().height = AppUtils.dpToPx(28);
            // The one-argument setTextSize takes scaled pixels, unlike the pixel sizes set
            // elsewhere in this adapter. The fixed 28 dp height goes with it.
            holder.mTvRightTime.setTextSize(14.0f);
            holder.mTvRightTime.setText(spStr);
        }
        // Runs for both branches so that a bold name left by a transfer row does not carry over.
        holder.mTvRightOwnName.getPaint().setFakeBoldText(false);
    }

    /**
     * Kind 7 on the right. Only the icon and the caption are set, and a videoState outside 0 to 3
     * leaves whatever caption the reused row last showed.
     */
    private void bindRightVideo(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.VISIBLE);
        // videoType 1 picks the voice-call icon, any other value the video icon. videoState picks
        // the caption, and only 0 uses the stored duration text.
        if (record.getVideoType() == 1) {
            holder.mIvRightVideoIcon.setImageResource(R.mipmap.icon_phone_right);
        } else {
            holder.mIvRightVideoIcon.setImageResource(R.mipmap.icon_video_right);
        }
        if (record.getVideoState() == 0) {
            holder.mTvRightVideoTime.setText("通话时长" + record.getContent());
        } else if (record.getVideoState() == 2) {
            holder.mTvRightVideoTime.setText("已拒绝");
        } else if (record.getVideoState() == 1) {
            holder.mTvRightVideoTime.setText("对方已取消");
        } else if (record.getVideoState() == 3) {
            holder.mTvRightVideoTime.setText("未接通");
        }
    }

    /**
     * Kind 4 on the right follows the same resource-id-or-Glide rule as articles, using the plain
     * image view with no frame.
     */
    private void bindRightImage(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.VISIBLE);
        try {
            holder.mIvRightImage.setImageResource(Integer.parseInt(record.getPath()));
        } catch (NumberFormatException e) {
            Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvRightImage);
        }
    }

    /**
     * Kind 3 on the right. The unread dot is shown only while isVoiceRead is false, and the bar's
     * width grows with the duration.
     */
    private void bindRightVoice(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        if (record.isVoiceRead()) {
            holder.mIvRightVoiceUnread.setVisibility(View.GONE);
        } else {
            holder.mIvRightVoiceUnread.setVisibility(View.VISIBLE);
        }
        holder.mRlRightVoiceLayout.setVisibility(View.VISIBLE);
        // The cast requires the voice image's params to be RelativeLayout params. The same object
        // is edited and then set back so the new width takes effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.mIvRightVoice.getLayoutParams();
        int designWidth = AppUtils.dpToPx(62);
        int maxWidth = AppUtils.dpToPx(205);
        // A duration of exactly 60 takes the maximum directly. Any other duration gives dpToPx(62)
        // plus twice dpToPx(duration), capped at dpToPx(205); for example, 10 gives dpToPx(62) + 2
        // × dpToPx(10). The duration is cast to int first, so any fraction is dropped.
        if (record.getDuration() == 60) {
            params.width = maxWidth;
        } else {
            params.width = designWidth + (AppUtils.dpToPx((int) record.getDuration()) * 2);
            params.width = Math.min(params.width, maxWidth);
        }
        holder.mIvRightVoice.setLayoutParams(params);
        // The label is the duration's string form followed by a double-quote mark.
        holder.mTvRightVoiceTime.setText(String.valueOf(record.getDuration()) + "\"");
    }

    /**
     * Kind 2 on the right hides the right bubble and turns the shared label into a date-time stamp
     * through bindLeftTimeStamp, which both sides use. Unlike kind 11, it leaves the label's text
     * size as the reused row had it.
     */
    private void bindRightTransferNotice(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mRLRightLayout.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.VISIBLE);
        holder.mTvRightTime.setCompoundDrawables(null, null, null, null);
        holder.mTvRightTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bindLeftTimeStamp(record, holder);
    }

    private void bindRightPhoto(ViewHolder holder, ShotRecord record) {
        holder.mTvRightText.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mIvRightImage.setVisibility(View.VISIBLE);
        // The frame bitmap is decoded from resources on every bind and passed to ImageUtils with
        // the message image path.
        Bitmap frame = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.bg_we_chat_img);
        ImageUtils.setFramedImage(holder.mIvRightImage, this.context, record.getPath(), frame);
    }

    /**
     * Kind 0 on the right. Content that AppUtils.isNumeric accepts is drawn in the digit color.
     * Other content uses the main color, and if AppUtils.findPhoneNumberSpan returns a range, the
     * characters from spans[0] up to spans[1] are recolored and the spanned text replaces the
     * plain text set above. There is no minimum length for the numeric case, unlike on the left.
     */
    private void bindRightText(ViewHolder holder, ShotRecord record) {
        holder.mIvRightImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlRightVoiceLayout.setVisibility(View.GONE);
        holder.mRlRightVideo.setVisibility(View.GONE);
        holder.mRightViewOwn.setVisibility(View.GONE);
        holder.mRightViewArticle.setVisibility(View.GONE);
        holder.mTvRightText.setVisibility(View.VISIBLE);
        holder.mTvRightText.setText(record.getContent());
        if (AppUtils.isNumeric(record.getContent())) {
            holder.mTvRightText.setTextColor(this.context.getResources().getColor(R.color.we_chat_preview_text_digit_color));
        } else {
            holder.mTvRightText.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
            int[] spans = AppUtils.findPhoneNumberSpan(record.getContent());
            if (spans != null) {
                SpannableString spStr = new SpannableString(record.getContent());
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#596a95")), spans[0], spans[1], 17);
                holder.mTvRightText.setText(spStr);
                return;
            }
            holder.mTvRightText.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
        }
    }

    /**
     * Left counterpart of bindRightMessage. It shows the left bubble, hides the right, applies the
     * same avatar rule, and dispatches the same kind codes to the left binders. Unknown kinds
     * again run nothing.
     */
    private void bindLeftMessage(ViewHolder holder, final ShotRecord record, Actor actor) {
        holder.mRLLeftLayout.setVisibility(View.VISIBLE);
        holder.mRLRightLayout.setVisibility(View.GONE);
        if (actor.isResourceAvatar()) {
            holder.mIvLeftUserAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this.context).load(actor.getAvatar()).error(R.mipmap.ic_default).into(holder.mIvLeftUserAvatar);
        }
        if (record.getKind() == 0) {
            bindLeftText(holder, record);
        } else if (record.getKind() == 1) {
            bindLeftPhoto(holder, record);
        } else if (record.getKind() == 2) {
            bindLeftTransferNotice(holder, record);
        } else if (record.getKind() == 3) {
            bindLeftVoice(holder, record);
        } else if (record.getKind() == 4) {
            bindLeftImage(holder, record);
        } else if (record.getKind() == 7) {
            bindLeftVideo(holder, record);
        } else if (record.getKind() == 5) {
            bindLeftRedPacket(holder, record);
        } else if (record.getKind() == 11) {
            bindLeftTimeLabel(holder, record);
        } else if (record.getKind() == 10) {
            bindLeftInvite(holder, record);
        } else if (record.getKind() == 8) {
            bindLeftArticle(holder, record);
        } else if (record.getKind() == 9) {
            bindLeftContactCard(holder, record);
        } else if (record.getKind() == 6) {
            bindLeftTransfer(holder, record);
        }
    }

    // Builds the date prefix (none for today, "yesterday", month/day, or year + month/day) for the time label
    private void bindLeftTimeStamp(ShotRecord record, ViewHolder holder) {
        // Content must be a date, a space, then a clock time. Split on "-", the date part gives
        // the year first, and setTimeText shows only the text after the first space.
        String time = record.getContent();
        try {
            boolean isToday = AppUtils.isToday(time);
            boolean isYesterday = AppUtils.isYesterday(time);
            boolean isThisYear = AppUtils.isThisYear(time);
            // The checks are ordered so that today wins over yesterday, and yesterday wins over
            // this year. A date outside all three also gets the year in front.
            if (isToday) {
                setTimeText(record, holder, time, "");
            } else if (isYesterday) {
                setTimeText(record, holder, time, "昨天 ");
            } else if (isThisYear) {
                setTimeText(record, holder, time, AppUtils.formatChineseMonthDay(time.split(" ")[0].split("-")) + " ");
            } else {
                String[] date = time.split(" ")[0].split("-");
                // The prefix is the year, a fixed character, then AppUtils.formatChineseMonthDay
                // applied to the date parts.
                String prefix = date[0] + "年" + AppUtils.formatChineseMonthDay(date);
                setTimeText(record, holder, time, prefix + " ");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * hour is the full stored date-time string. Only the part after the first space is shown.
     * period 0 to 6 picks a day-period word that is inserted before the clock only when showPeriod
     * is true. Any other period leaves the label text unchanged.
     */
    private void setTimeText(ShotRecord record, ViewHolder holder, String hour, String str) {
        // The prefix str always comes first. With prefix P, period 4 and showPeriod true, the
        // label reads P, then the period word, then the clock; with showPeriod false it reads P
        // then the clock. split(" ")[1] requires a space in hour.
        if (record.getPeriod() == 0) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "清晨" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 1) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "早上" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 2) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "上午" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 3) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "中午" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 4) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "下午" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 5) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "晚上" + hour.split(" ")[1]);
            } else {
                holder.mTvRightTime.setText(str + hour.split(" ")[1]);
            }
        } else if (record.getPeriod() == 6) {
            if (record.isShowPeriod()) {
                holder.mTvRightTime.setText(str + "凌晨" + hour.split(" ")[1]);
                return;
            }
            holder.mTvRightTime.setText(str + hour.split(" ")[1]);
        }
    }

    /**
     * Left counterpart of bindRightTransfer. Count 0 uses bg_trans_left with icon_trans_we, a
     * fixed fallback caption when the content is empty, and a tap handler reporting
     * clickOtherTrans. Other counts use bg_trans_get_left and icon_trans_get with no tap handler.
     * It hides the shared mTvRightTime label because both sides use that label.
     */
    private void bindLeftTransfer(ViewHolder holder, final ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.VISIBLE);
        holder.mTvLeftOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(15));
        holder.mLeftViewOwn.getLayoutParams().height = AppUtils.dpToPx(78);
        setImageRightMargin(holder.mIvLeftOwnAvatar, AppUtils.dpToPx(7));
        setTextTopMargin(holder.mTvLeftOwnNumber, AppUtils.dpToPx(1));
        if (record.getCount() == 0) {
            holder.mLeftViewOwn.setBackgroundResource(R.mipmap.bg_trans_left);
            holder.mIvLeftOwnAvatar.setImageResource(R.mipmap.icon_trans_we);
            if (!TextUtils.isEmpty(record.getContent())) {
                holder.mTvLeftOwnName.setText(record.getContent());
            } else {
                holder.mTvLeftOwnName.setText("转账给你");
            }
            holder.mTvLeftOwnName.getPaint().setFakeBoldText(true);
            DecimalFormat df = new DecimalFormat("#0.00");
            holder.mTvLeftOwnNumber.setText("¥" + df.format(record.getAmount()));
            holder.mTvLeftLittleTitle.setText("微信转账");
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WeChatMessageAdapter.this.clickListener.clickOtherTrans(record);
                }
            });
        } else {
            holder.mLeftViewOwn.setBackgroundResource(R.mipmap.bg_trans_get_left);
            holder.mIvLeftOwnAvatar.setImageResource(R.mipmap.icon_trans_get);
            holder.mTvLeftOwnName.setText(record.getContent());
            holder.mTvLeftLittleTitle.setText("微信转账");
            DecimalFormat df2 = new DecimalFormat("#0.00");
            holder.mTvLeftOwnNumber.setText("¥" + df2.format(record.getAmount()));
        }
        holder.mTvLeftOwnName.setTextColor(this.context.getResources().getColor(R.color.white));
        holder.mTvLeftOwnNumber.setTextColor(this.context.getResources().getColor(R.color.white));
        // Bold is set again after both branches, so the received branch is bold as well.
        holder.mTvLeftOwnName.getPaint().setFakeBoldText(true);
    }

    /**
     * Left counterpart of bindRightContactCard, with the same underscore split of the content.
     * Here an actor whose avatar is empty also falls back to ic_default, so neither
     * Integer.parseInt nor Glide is handed an empty avatar string.
     */
    private void bindLeftContactCard(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.VISIBLE);
        holder.mTvLeftOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(16));
        holder.mLeftViewOwn.getLayoutParams().height = AppUtils.dpToPx(84);
        holder.mLeftViewOwn.setBackgroundResource(R.mipmap.bg_chat_own_left);
        String[] split = record.getContent().split("_");
        String name = split[0];
        holder.mTvLeftOwnName.setText(name);
        holder.mTvLeftOwnName.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
        holder.mTvLeftOwnName.getPaint().setFakeBoldText(false);
        if (split.length == 2) {
            holder.mTvLeftOwnNumber.setText(split[1]);
        } else {
            holder.mTvLeftOwnNumber.setText("");
        }
        holder.mTvLeftOwnNumber.setTextColor(this.context.getResources().getColor(R.color.choose_right_text_color));
        holder.mIvLeftOwnAvatar.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPx(41), AppUtils.dpToPx(41)));
        setImageRightMargin(holder.mIvLeftOwnAvatar, AppUtils.dpToPx(12));
        setTextTopMargin(holder.mTvLeftOwnNumber, AppUtils.dpToPx(2));
        holder.mTvLeftLittleTitle.setText("个人名片");
        Actor actor = ActorStore.getInstance().findByKeys(name, this.ownerId);
        if (actor == null || TextUtils.isEmpty(actor.getAvatar())) {
            holder.mIvLeftOwnAvatar.setImageResource(R.mipmap.ic_default);
            return;
        }
        if (actor.isResourceAvatar()) {
            holder.mIvLeftOwnAvatar.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(this.context).load(actor.getAvatar()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvLeftOwnAvatar);
        }
    }

    /**
     * Kind 8 on the left uses the same title, summary and resource-id-or-Glide image rule as the
     * right-side article.
     */
    private void bindLeftArticle(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.VISIBLE);
        holder.mTvLeftArticleTitle.setText(record.getContent());
        holder.mTvLeftArticleSummary.setText(record.getSummary());
        try {
            holder.mIvLeftArticleImage.setImageResource(Integer.parseInt(record.getPath()));
        } catch (NumberFormatException e) {
            Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvLeftArticleImage);
        }
    }

    /**
     * Kind 10 on the left builds the summary in the same order as the right side (owner, fixed
     * text, content, fixed text) and always loads the image through Glide.
     */
    private void bindLeftInvite(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.VISIBLE);
        holder.mTvLeftArticleTitle.setText("邀请你加入群聊");
        holder.mTvLeftArticleSummary.setText(record.getOwner() + "邀请你加入群聊" + record.getContent() + "进入可查看详情");
        Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvLeftArticleImage);
    }

    /**
     * Kind 11 on the left is drawn exactly as on the right, because the label it fills is shared;
     * only the bubble it hides differs.
     */
    private void bindLeftTimeLabel(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mRLLeftLayout.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.VISIBLE);
        holder.mTvRightTime.setCompoundDrawables(null, null, null, null);
        holder.mTvRightTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.mTvRightTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(12));
        bindTextContent(holder.mTvRightTime, record);
    }

    /**
     * When the content contains the fixed marker, the recolored range is always the last four
     * characters, wherever the marker occurs. A 12-character text colors indices 8 to 11. Any
     * other content is set as plain text.
     */
    private void bindTextContent(TextView textView, ShotRecord record) {
        if (record.getContent().contains("重新编辑")) {
            SpannableString spStr = new SpannableString(record.getContent());
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#616F94")), spStr.length() - 4, spStr.length(), 17);
            textView.setText(spStr);
            return;
        }
        textView.setText(record.getContent());
    }

    /**
     * Kind 5 on the left. Count 0 draws the bubble: a total of 0 gives the icon_null_red icon, the
     * bg_trans_get_left background, a fixed label and no tap handler; any other total gives the
     * red-packet look with a handler reporting clickOtherRed. Any other count hides the bubble and
     * shows the shared label.
     */
    private void bindLeftRedPacket(ViewHolder holder, final ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        if (record.getCount() == 0) {
            holder.mRLLeftLayout.setVisibility(View.VISIBLE);
            holder.mLeftViewOwn.setVisibility(View.VISIBLE);
            holder.mTvLeftOwnName.setTextSize(TypedValue.COMPLEX_UNIT_PX, AppUtils.dpToPx(15));
            holder.mLeftViewOwn.getLayoutParams().height = AppUtils.dpToPx(84);
            if (record.getTotal() == 0) {
                holder.mIvLeftOwnAvatar.setImageResource(R.mipmap.icon_null_red);
                holder.mLeftViewOwn.setBackgroundResource(R.mipmap.bg_trans_get_left);
                holder.mTvLeftOwnNumber.setText("红包已领取");
            } else {
                holder.mIvLeftOwnAvatar.setImageResource(R.mipmap.icon_red_env);
                holder.mLeftViewOwn.setBackgroundResource(R.mipmap.bg_weixin_red_left);
                holder.mTvLeftOwnNumber.setText("查看红包");
                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WeChatMessageAdapter.this.clickListener.clickOtherRed(record);
                    }
                });
            }
            // The margins, greeting fallback, small title and white text apply to both total
            // branches.
            setImageRightMargin(holder.mIvLeftOwnAvatar, AppUtils.dpToPx(8));
            if (TextUtils.isEmpty(record.getContent())) {
                holder.mTvLeftOwnName.setText("恭喜发财，大吉大利");
            } else {
                holder.mTvLeftOwnName.setText(record.getContent());
            }
            holder.mTvLeftLittleTitle.setText("微信红包");
            holder.mTvLeftOwnName.setTextColor(this.context.getResources().getColor(R.color.white));
            setTextTopMargin(holder.mTvLeftOwnNumber, AppUtils.dpToPx(2));
            holder.mTvLeftOwnNumber.setTextColor(this.context.getResources().getColor(R.color.white));
        } else {
            holder.mTvRightTime.setVisibility(View.VISIBLE);
            holder.mRLLeftLayout.setVisibility(View.GONE);
            Drawable rightDrawable = this.context.getResources().getDrawable(R.mipmap.ic_red_we);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            holder.mTvRightTime.setCompoundDrawables(rightDrawable, null, null, null);
            // The received red-packet notice is formatted with the record owner as the sender, not
            // a stored preference name.
            String text = String.format(this.context.getString(R.string.we_to_red_others_text), record.getOwner());
            SpannableString spStr = new SpannableString(text);
            spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#fa9d3b")), spStr.length() - 2, spStr.length(), 17);
            holder.mTvRightTime.getLayoutParams().height = AppUtils.dpToPx(28);
            holder.mTvRightTime.setTextSize(14.0f);
            holder.mTvRightTime.setText(spStr);
        }
        // Reset for both branches so that a bold name left by a transfer row does not carry over.
        holder.mTvLeftOwnName.getPaint().setFakeBoldText(false);
    }

    private void bindLeftVideo(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.VISIBLE);
        if (record.getVideoType() == 1) {
            holder.mIvLeftVideoIcon.setImageResource(R.mipmap.icon_phone);
        } else {
            holder.mIvLeftVideoIcon.setImageResource(R.mipmap.icon_video_left);
        }
        // videoState values other than 0 to 3 leave the caption unchanged.
        if (record.getVideoState() == 0) {
            holder.mTvLeftVideoTime.setText("通话时长" + record.getContent());
        } else if (record.getVideoState() == 2) {
            holder.mTvLeftVideoTime.setText("已拒绝");
        } else if (record.getVideoState() == 1) {
            holder.mTvLeftVideoTime.setText("对方已取消");
        } else if (record.getVideoState() == 3) {
            holder.mTvLeftVideoTime.setText("未接通");
        }
    }

    private void bindLeftImage(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.VISIBLE);
        try {
            // A numeric path is treated as a resource id here. Any other path is loaded through
            // Glide with the default image.
            holder.mIvLeftImage.setImageResource(Integer.parseInt(record.getPath()));
        } catch (NumberFormatException e) {
            Glide.with(WeChatApp.appContext).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.mIvLeftImage);
        }
    }

    /**
     * Kind 3 on the left uses the same unread-dot rule and the same width formula as
     * bindRightVoice, including the direct maximum at a duration of exactly 60.
     */
    private void bindLeftVoice(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        if (record.isVoiceRead()) {
            holder.mIvLeftVoiceUnread.setVisibility(View.GONE);
        } else {
            holder.mIvLeftVoiceUnread.setVisibility(View.VISIBLE);
        }
        holder.mRlLeftVoiceLayout.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) holder.mIvLeftVoice.getLayoutParams();
        int designWidth = AppUtils.dpToPx(62);
        int maxWidth = AppUtils.dpToPx(205);
        if (record.getDuration() == 60) {
            lp.width = maxWidth;
        } else {
            lp.width = designWidth + (AppUtils.dpToPx((int) record.getDuration()) * 2);
            lp.width = Math.min(lp.width, maxWidth);
        }
        holder.mIvLeftVoice.setLayoutParams(lp);
        holder.mTvLeftVoiceTime.setText(String.valueOf(record.getDuration()) + "\"");
    }

    /**
     * Kind 2 on the left. bindLeftMessage has already hidden the right bubble and this hides the
     * left one, so only the shared time label stays visible, filled by the same date logic as the
     * right side.
     */
    private void bindLeftTransferNotice(final ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mRLLeftLayout.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.VISIBLE);
        holder.mTvRightTime.setCompoundDrawables(null, null, null, null);
        holder.mTvRightTime.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bindLeftTimeStamp(record, holder);
    }

    /**
     * Kind 1 on the left draws the framed image exactly as the right-side photo binder does, into
     * the left image view.
     */
    private void bindLeftPhoto(ViewHolder holder, ShotRecord record) {
        holder.mTvLeftText.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mIvLeftImage.setVisibility(View.VISIBLE);
        Bitmap frame = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.bg_we_chat_img);
        ImageUtils.setFramedImage(holder.mIvLeftImage, this.context, record.getPath(), frame);
    }

    /**
     * Kind 0 on the left. Numeric content gets the digit color only when it is longer than 6
     * characters: "1234567" is colored, while "123456" goes on to the phone-range check. Otherwise
     * it behaves like bindRightText.
     */
    private void bindLeftText(ViewHolder holder, ShotRecord record) {
        holder.mIvLeftImage.setVisibility(View.GONE);
        holder.mTvRightTime.setVisibility(View.GONE);
        holder.mRlLeftVoiceLayout.setVisibility(View.GONE);
        holder.mRlLeftVideo.setVisibility(View.GONE);
        holder.mLeftViewOwn.setVisibility(View.GONE);
        holder.mLeftViewArticle.setVisibility(View.GONE);
        holder.mTvLeftText.setVisibility(View.VISIBLE);
        holder.mTvLeftText.setText(record.getContent());
        if (AppUtils.isNumeric(record.getContent()) && record.getContent().length() > 6) {
            holder.mTvLeftText.setTextColor(this.context.getResources().getColor(R.color.we_chat_preview_text_digit_color));
        } else {
            holder.mTvLeftText.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
            int[] spans = AppUtils.findPhoneNumberSpan(record.getContent());
            if (spans != null) {
                SpannableString spStr = new SpannableString(record.getContent());
                spStr.setSpan(new ForegroundColorSpan(Color.parseColor("#596a95")), spans[0], spans[1], 17);
                holder.mTvLeftText.setText(spStr);
                return;
            }
            holder.mTvLeftText.setTextColor(this.context.getResources().getColor(R.color.main_text_color));
        }
    }

    private void setImageRightMargin(ImageView avatar, int right) {
        // This RelativeLayout.LayoutParams constructor copies only the width and height from the
        // current params. Alignment rules and the other margins are dropped, and only the right
        // margin is kept.
        RelativeLayout.LayoutParams pms = new RelativeLayout.LayoutParams(avatar.getLayoutParams());
        pms.setMargins(0, 0, right, 0);
        avatar.setLayoutParams(pms);
    }

    private void setTextTopMargin(TextView textView, int top) {
        // This LinearLayout.LayoutParams constructor copies only the width and height, resetting
        // weight and gravity. Only the top margin is then set.
        LinearLayout.LayoutParams pms = new LinearLayout.LayoutParams(textView.getLayoutParams());
        pms.setMargins(0, top, 0, 0);
        textView.setLayoutParams(pms);
    }

    /**
     * Replaces the list without notifying RecyclerView. The caller must send a change notification
     * for the visible rows to refresh.
     */
    public void setMessages(List<ShotRecord> messages2) {
        this.messages = messages2;
    }

    @Override
    public int getItemCount() {
        // Reads the current list each time, so it reflects a list swapped in by setMessages.
        return this.messages.size();
    }

    /**
     * Holds one row's views. The fields are package-private so that the binding class in this
     * package can assign them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_left_article_image)
        ImageView mIvLeftArticleImage;
        @BindView(R.id.iv_left_image)
        ImageView mIvLeftImage;
        @BindView(R.id.iv_left_own_avatar)
        ImageView mIvLeftOwnAvatar;
        @BindView(R.id.iv_left_user_avatar)
        ImageView mIvLeftUserAvatar;
        @BindView(R.id.iv_left_video_icon)
        ImageView mIvLeftVideoIcon;
        @BindView(R.id.iv_left_voice)
        ImageView mIvLeftVoice;
        @BindView(R.id.iv_voice_unread_left)
        ImageView mIvLeftVoiceUnread;
        @BindView(R.id.iv_right_article_image)
        ImageView mIvRightArticleImage;
        @BindView(R.id.iv_right_image)
        ImageView mIvRightImage;
        @BindView(R.id.iv_right_own_avatar)
        ImageView mIvRightOwnAvatar;
        @BindView(R.id.iv_right_user_avatar)
        ImageView mIvRightUserAvatar;
        @BindView(R.id.iv_right_video_icon)
        ImageView mIvRightVideoIcon;
        @BindView(R.id.iv_right_voice)
        ImageView mIvRightVoice;
        @BindView(R.id.iv_voice_unread_right)
        ImageView mIvRightVoiceUnread;
        @BindView(R.id.left_view_article)
        View mLeftViewArticle;
        @BindView(R.id.left_view_own)
        View mLeftViewOwn;
        @BindView(R.id.left_text_layout)
        RelativeLayout mRLLeftLayout;
        @BindView(R.id.right_text_layout)
        RelativeLayout mRLRightLayout;
        @BindView(R.id.right_view_article)
        View mRightViewArticle;
        @BindView(R.id.right_view_own)
        View mRightViewOwn;
        @BindView(R.id.rl_left_video)
        LinearLayout mRlLeftVideo;
        @BindView(R.id.rl_left_voice)
        RelativeLayout mRlLeftVoiceLayout;
        @BindView(R.id.rl_right_video)
        LinearLayout mRlRightVideo;
        @BindView(R.id.rl_right_voice)
        RelativeLayout mRlRightVoiceLayout;
        @BindView(R.id.tv_left_summary)
        TextView mTvLeftArticleSummary;
        @BindView(R.id.tv_left_title)
        TextView mTvLeftArticleTitle;
        @BindView(R.id.tv_left_little_title)
        TextView mTvLeftLittleTitle;
        @BindView(R.id.tv_left_own_name)
        TextView mTvLeftOwnName;
        @BindView(R.id.tv_left_wechat_number)
        TextView mTvLeftOwnNumber;
        @BindView(R.id.tv_left_text)
        TextView mTvLeftText;
        @BindView(R.id.tv_left_video_time)
        TextView mTvLeftVideoTime;
        @BindView(R.id.tv_left_voice_time)
        TextView mTvLeftVoiceTime;
        @BindView(R.id.tv_right_little_title)
        TextView mTvRIghtLittleTitle;
        @BindView(R.id.tv_right_summary)
        TextView mTvRightArticleSummary;
        @BindView(R.id.tv_right_title)
        TextView mTvRightArticleTitle;
        @BindView(R.id.tv_right_own_name)
        TextView mTvRightOwnName;
        @BindView(R.id.tv_right_wechat_number)
        TextView mTvRightOwnNumber;
        @BindView(R.id.tv_right_text)
        TextView mTvRightText;
        @BindView(R.id.tv_right_time)
        TextView mTvRightTime;
        @BindView(R.id.tv_right_video_time)
        TextView mTvRightVideoTime;
        @BindView(R.id.tv_right_voice_time)
        TextView mTvRightVoiceTime;
        /**
         * The row itself. bindMessage hangs the click listener, the long-click listener and the
         * position tag on it.
         */
        View rootView;

        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Fills the annotated fields through the matching _ViewBinding class. The Unbinder it
            // returns is discarded here.
            ButterKnife.bind(this, view);
        }
    }
}
