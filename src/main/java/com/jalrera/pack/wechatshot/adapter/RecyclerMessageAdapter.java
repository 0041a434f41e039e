package com.jalrera.pack.wechatshot.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.entity.ShotRecord;

import java.text.DecimalFormat;
import java.util.List;

/**
 * The messages of the chat set-up screen, one line each: the speaker's name and what was said,
 * own messages (actorType 1) on the right. type is the chat: 0 WeChat, 1 Alipay.
 */
public class RecyclerMessageAdapter extends RecyclerView.Adapter<RecyclerMessageAdapter.ViewHolder> {
    private List<ShotRecord> data;
    private int type;

    public RecyclerMessageAdapter(List<ShotRecord> data, int type) {
        this.data = data;
        this.type = type;
    }

    public void setData(List<ShotRecord> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ShotRecord record = data.get(position);
        ((LinearLayout) holder.itemView).setGravity(record.getActorType() == 1 ? Gravity.RIGHT : Gravity.LEFT);
        holder.tvName.setText(record.getOwner());
        holder.tvContent.setText(describe(record));
    }

    /**
     * What a row says, by kind, as the chat shows it in short.
     */
    String describe(ShotRecord record) {
        String amount = "¥" + new DecimalFormat("#0.00").format(record.getAmount());
        String content = record.getContent() == null ? "" : record.getContent();
        switch (record.getKind()) {
            case 1:
                return "[图片]";
            case 3:
                return "[语音] " + record.getDuration() + "\"";
            case 4:
                return "[表情]";
            case 5:
                return record.getCount() == 1 ? "红包已领取" : (type == 1 ? "[红包] " : "[微信红包] ") + content;
            case 6:
                return (type == 1 ? "[转账] " : "[微信转账] ") + amount + " " + content;
            case 7:
                return record.getVideoType() == 1 ? "[语音通话]" : "[视频通话]";
            case 8:
                return "[链接] " + content;
            case 9:
                return "[名片] " + content.split("_")[0];
            case 10:
                return "[群聊邀请] " + content;
            case 12:
                return "[收款] " + amount + " " + content;
            default:
                return content;
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContent;

        ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
        }
    }
}
