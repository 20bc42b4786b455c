/*
 * Chat panel built in code: a RecyclerView of message rows above a single-line input. messages and
 * senders are parallel lists kept in step by addMessage, so row i shows messages[i] and a click on
 * it reports senders[i]. The send action trims the input, hands non-empty text to the listener and
 * clears the field. Showing the sent text is left to the listener, which calls addMessage.
 */
package com.obdatec.zhujianyun.ui.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间聊天区：消息列表 + 输入框，输入框按发送键时把文字交给监听者
 */
public class RoomMessagesView extends LinearLayout {

    /**
     * Same size and order as senders, one entry per addMessage call; a sender entry may be null
     * for rows without a name.
     */
    private final List<String> messages = new ArrayList<>();
    private final List<String> senders = new ArrayList<>();
    private RecyclerView listView;
    private EditText inputView;
    private MessageViewListener listener;
    private String chatroomId;

    public RoomMessagesView(Context context) {
        super(context);
        initView(context);
    }

    public RoomMessagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        listView = new RecyclerView(context);
        listView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter reads the lists directly, so rows change only when refresh or
        // refreshSelectLast runs after the lists change.
        listView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView textView = new TextView(parent.getContext());
                textView.setTextColor(Color.WHITE);
                textView.setPadding(10, 4, 10, 4);
                return new RecyclerView.ViewHolder(textView) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(messages.get(position));
                // The position is read at click time rather than bind time because rows can move
                // after binding; NO_POSITION means the row is being removed.
                holder.itemView.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) return;
                    String from = senders.get(pos);
                    // Rows with a null or empty sender, such as local echoes, ignore clicks.
                    if (listener != null && !TextUtils.isEmpty(from)) listener.onUserNameClick(from);
                });
            }

            @Override
            public int getItemCount() {
                return messages.size();
            }
        });
        // Height 0 with weight 1 lets the list fill whatever space the input leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        inputView = new EditText(context);
        inputView.setSingleLine(true);
        inputView.setImeOptions(EditorInfo.IME_ACTION_SEND);
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            String content = inputView.getText().toString().trim();
            // Whitespace-only input is consumed without sending, and the text stays in the field.
            if (TextUtils.isEmpty(content)) return true;
            if (listener != null) listener.onMessageSend(content);
            // The field is cleared even when no listener is set, so the typed text is then lost.
            inputView.setText("");
            return true;
        });
        addView(inputView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only stores the id for getChatroomId; it does not load or filter messages.
     */
    public void init(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setMessageViewListener(MessageViewListener listener) {
        this.listener = listener;
    }

    public EditText getInputView() {
        return inputView;
    }

    public void addMessage(String from, String content) {
        // The sender prefix uses a full-width colon: sender "u1" with content "hi" shows "u1：hi",
        // while a null or empty sender shows "hi" alone.
        messages.add(TextUtils.isEmpty(from) ? content : from + "：" + content);
        senders.add(from);
        refreshSelectLast();
    }

    public void refresh() {
        listView.getAdapter().notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        // Scrolls only when the list has rows; with 5 messages it moves to position 4.
        if (!messages.isEmpty()) listView.scrollToPosition(messages.size() - 1);
    }

    public interface MessageViewListener {
        void onMessageSend(String content);

        void onUserNameClick(String username);
    }
}
