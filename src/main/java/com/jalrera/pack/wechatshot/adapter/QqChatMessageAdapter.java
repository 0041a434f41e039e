package com.jalrera.pack.wechatshot.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.dao.ActorStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.entity.Actor;
import com.jalrera.pack.wechatshot.entity.ShotRecord;
import com.jalrera.pack.wechatshot.listener.PacketClickListener;
import com.jalrera.pack.wechatshot.util.AppUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.List;

/**
 * Renders chat rows in the QQ style from ShotRecord fields: actorType 1 is the own side, drawn on
 * the right, any other the left; kind picks the row (0 text, 1 image, 2 time, 3 voice, 5 red
 * packet or, with count 1, its opened notice, 6 transfer, 7 call, 11 system notice, 12
 * receive-money request, 13 stamp). Avatars are the actors of the default account.
 */
public class QqChatMessageAdapter extends RecyclerView.Adapter<QqChatMessageAdapter.ViewHolder> {
    private static final String[] PERIODS = {"清晨", "早上", "上午", "中午", "下午", "晚上", "凌晨"};
    private Context context;
    private List<ShotRecord> messages;
    private PacketClickListener clickListener;
    private String accountId = "";
    private int selectedPosition;
    /**
     * The style of the chat: the prefs prefix of its names, the labels under the packets and the
     * bubble colours.
     */
    private String chatName;
    private String redLabel;
    private String transLabel;
    private int ownColor;
    private int transColor;

    public QqChatMessageAdapter(Context context, List<ShotRecord> messages, PacketClickListener listener) {
        this(messages, listener, "qq", "QQ红包", "QQ转账", 0xFF12B7F5, 0xFFFF9A36);
        this.context = context;
    }

    protected QqChatMessageAdapter(List<ShotRecord> messages, PacketClickListener listener, String chatName,
                                   String redLabel, String transLabel, int ownColor, int transColor) {
        this.messages = messages;
        this.clickListener = listener;
        this.chatName = chatName;
        this.redLabel = redLabel;
        this.transLabel = transLabel;
        this.ownColor = ownColor;
        this.transColor = transColor;
        Account account = AccountStore.getInstance().findDefault();
        if (account != null) accountId = account.getAccountId();
    }

    public void setMessages(List<ShotRecord> messages) {
        this.messages = messages;
    }

    /**
     * The position of the row last long-pressed, for the context menu that follows.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_message, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final ShotRecord record = messages.get(position);
        final boolean own = record.getActorType() == 1;
        int kind = record.getKind();
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Not consumed, so the long press goes on to the context menu.
                selectedPosition = holder.getAdapterPosition();
                return false;
            }
        });
        holder.tvNotice.setVisibility(View.GONE);
        holder.llMessage.setVisibility(View.GONE);
        if (kind == 2) {
            showNotice(holder, formatTime(record), 0);
            return;
        } else if (kind == 11) {
            showNotice(holder, record.getContent(), 0);
            return;
        } else if (kind == 5 && record.getCount() == 1) {
            // The notice of an opened packet: the own side opened the other's packet or the reverse.
            String text = own ? "你领取了" + PrefsHelper.getInstance().getString(chatName + "_other_name") + "的红包"
                    : record.getOwner() + "领取了你的红包";
            showNotice(holder, text, 2);
            return;
        }
        holder.llMessage.setVisibility(View.VISIBLE);
        // The own side reads from the right: the avatar last, the unread dot first.
        holder.llMessage.removeAllViews();
        for (View view : own ? new View[]{holder.viewUnread, holder.llBubble, holder.ivAvatar} : new View[]{holder.ivAvatar, holder.llBubble, holder.viewUnread}) {
            holder.llMessage.addView(view);
        }
        holder.llMessage.setGravity(own ? Gravity.RIGHT : Gravity.LEFT);
        bindAvatar(holder.ivAvatar, record.getOwner());
        holder.tvText.setVisibility(View.GONE);
        holder.ivImage.setVisibility(View.GONE);
        holder.llPacket.setVisibility(View.GONE);
        holder.viewUnread.setVisibility(View.GONE);
        if (kind == 1) {
            holder.ivImage.setVisibility(View.VISIBLE);
            try {
                holder.ivImage.setImageResource(Integer.parseInt(record.getPath()));
            } catch (NumberFormatException e) {
                Glide.with(context).load(record.getPath()).placeholder(R.mipmap.ic_default).error(R.mipmap.ic_default).into(holder.ivImage);
            }
        } else if (kind == 5 || kind == 6 || kind == 12) {
            bindPacket(holder, record, own);
        } else if (kind == 3) {
            bindBubble(holder, own, record.getDuration() + "\"", R.mipmap.icon_menu_qq_type_voice);
            // 62 dp plus 2 dp a second, up to 205 dp, as the WeChat bubbles.
            holder.tvText.setMinWidth(Math.min(AppUtils.dpToPx(62 + 2 * (int) record.getDuration()), AppUtils.dpToPx(205)));
            holder.viewUnread.setVisibility(record.isVoiceRead() ? View.GONE : View.VISIBLE);
        } else if (kind == 7) {
            String[] states = {"通话时长 " + record.getContent(), "对方已取消", "已拒绝", "未接通"};
            bindBubble(holder, own, states[Math.max(0, Math.min(record.getVideoState(), 3))],
                    record.getVideoType() == 1 ? R.mipmap.icon_phone : R.mipmap.icon_video_left);
        } else if (kind == 13) {
            bindBubble(holder, own, context.getString(R.string.qq_red_preview_type_stamp), R.mipmap.icon_qq_menu_stamp);
        } else {
            bindBubble(holder, own, record.getContent(), 0);
        }
    }

    private void showNotice(ViewHolder holder, String text, int accent) {
        holder.tvNotice.setVisibility(View.VISIBLE);
        SpannableString span = new SpannableString(text == null ? "" : text);
        if (accent > 0 && span.length() >= accent) {
            span.setSpan(new ForegroundColorSpan(0xFFF35543), span.length() - accent, span.length(), 17);
        }
        holder.tvNotice.setText(span);
    }

    private void bindBubble(ViewHolder holder, boolean own, String text, int icon) {
        holder.tvText.setVisibility(View.VISIBLE);
        holder.tvText.setText(text);
        holder.tvText.setTextColor(own ? Color.WHITE : Color.BLACK);
        holder.tvText.setBackgroundDrawable(rounded(own ? ownColor : Color.WHITE));
        Drawable drawable = null;
        if (icon != 0) {
            drawable = context.getResources().getDrawable(icon);
            drawable.setBounds(0, 0, AppUtils.dpToPx(18), AppUtils.dpToPx(18));
        }
        holder.tvText.setCompoundDrawables(drawable, null, null, null);
        holder.tvText.setMinWidth(0);
    }

    /**
     * Red packets (5), transfers (6) and receive-money requests (12) as cards; an opened red packet
     * fades. Taps on a red packet or a transfer go to the click listener by the sender's side.
     */
    private void bindPacket(ViewHolder holder, final ShotRecord record, final boolean own) {
        holder.llPacket.setVisibility(View.VISIBLE);
        String amount = "¥" + new DecimalFormat("#0.00").format(record.getAmount());
        if (record.getKind() == 5) {
            holder.llPacket.setBackgroundDrawable(rounded(record.isVisible() ? 0xFFF9A898 : 0xFFF35543));
            holder.tvPacketTitle.setText(TextUtils.isEmpty(record.getContent()) ? "恭喜发财" : record.getContent());
            holder.tvPacketDesc.setText(record.isVisible() ? "已领取" : "点击查看");
            holder.tvPacketLabel.setText(redLabel);
        } else if (record.getKind() == 6) {
            holder.llPacket.setBackgroundDrawable(rounded(transColor));
            holder.tvPacketTitle.setText(amount);
            String other = PrefsHelper.getInstance().getString(chatName + "_other_name");
            holder.tvPacketDesc.setText(!TextUtils.isEmpty(record.getContent()) ? record.getContent() : own ? "转账给" + other : "转账给你");
            holder.tvPacketLabel.setText(transLabel);
        } else {
            holder.llPacket.setBackgroundDrawable(rounded(transColor));
            holder.tvPacketTitle.setText(amount);
            holder.tvPacketDesc.setText(TextUtils.isEmpty(record.getContent()) ? "向你发起收款" : record.getContent());
            holder.tvPacketLabel.setText("收款");
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (record.getKind() == 5) {
                    if (own) clickListener.clickOwnRed(record);
                    else clickListener.clickOtherRed(record);
                } else if (own) {
                    clickListener.clickOwnTrans(record);
                } else {
                    clickListener.clickOtherTrans(record);
                }
            }
        });
    }

    private Drawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(AppUtils.dpToPx(6));
        return drawable;
    }

    /**
     * The actor named by the record, else the account's first actor, else the default image.
     */
    private void bindAvatar(ImageView view, String name) {
        Actor actor = name == null ? null : ActorStore.getInstance().findByKeys(name, accountId);
        if (actor == null) {
            List<Actor> actors = ActorStore.getInstance().findAllByOwner(accountId);
            actor = actors.isEmpty() ? null : actors.get(0);
        }
        if (actor == null) {
            view.setImageResource(R.mipmap.ic_default);
        } else if (actor.isResourceAvatar()) {
            view.setImageResource(Integer.parseInt(actor.getAvatar()));
        } else {
            Glide.with(context).load(actor.getAvatar()).error(R.mipmap.ic_default).into(view);
        }
    }

    /**
     * A time written by the time editor ("yyyy-MM-dd HH:mm"): the day (none for today, 昨天, the
     * month and day, or with the year before this year), the period word when the record shows one
     * (period 0-6), then the clock.
     */
    static String formatTime(ShotRecord record) {
        String time = record.getContent();
        String[] parts = time == null ? new String[0] : time.split(" ");
        if (parts.length < 2) {
            return time;
        }
        String[] date = parts[0].split("-");
        String day;
        try {
            if (AppUtils.isToday(time)) {
                day = "";
            } else if (AppUtils.isYesterday(time)) {
                day = "昨天 ";
            } else if (AppUtils.isThisYear(time)) {
                day = AppUtils.formatChineseMonthDay(date) + " ";
            } else {
                day = date[0] + "年" + AppUtils.formatChineseMonthDay(date) + " ";
            }
        } catch (ParseException e) {
            return time;
        }
        boolean period = record.isShowPeriod() && record.getPeriod() >= 0 && record.getPeriod() < PERIODS.length;
        return day + (period ? PERIODS[record.getPeriod()] : "") + parts[1];
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNotice;
        LinearLayout llMessage;
        ImageView ivAvatar;
        View llBubble;
        TextView tvText;
        ImageView ivImage;
        LinearLayout llPacket;
        TextView tvPacketTitle;
        TextView tvPacketDesc;
        TextView tvPacketLabel;
        View viewUnread;

        ViewHolder(View view) {
            super(view);
            tvNotice = view.findViewById(R.id.tv_notice);
            llMessage = view.findViewById(R.id.ll_message);
            ivAvatar = view.findViewById(R.id.iv_avatar);
            llBubble = view.findViewById(R.id.ll_bubble);
            tvText = view.findViewById(R.id.tv_text);
            ivImage = view.findViewById(R.id.iv_image);
            llPacket = view.findViewById(R.id.ll_packet);
            tvPacketTitle = view.findViewById(R.id.tv_packet_title);
            tvPacketDesc = view.findViewById(R.id.tv_packet_desc);
            tvPacketLabel = view.findViewById(R.id.tv_packet_label);
            viewUnread = view.findViewById(R.id.view_unread);
        }
    }
}
