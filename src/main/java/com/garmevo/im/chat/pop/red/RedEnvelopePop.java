/*
 * A centred dialog for one red-packet message: it shows the sender's avatar, name and remark, then
 * adapts its text and buttons to the status passed in. When the open button is tapped, the button
 * flips. Only a flip that ends without being cancelled sends the receive request. A successful
 * receive dismisses the dialog, notifies the listener and opens the detail page. The close button
 * cancels any running flip so that no request goes out.
 */
package com.garmevo.im.chat.pop.red;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.http.listener.HttpCallback;
import com.lxj.xpopup.core.CenterPopupView;
import com.garmevo.base.http.HttpData;
import com.garmevo.im.chat.R;
import com.garmevo.im.chat.api.RedPacketReceiveApi;
import com.garmevo.imsdk.netty.model.MsgBean;
import com.garmevo.imsdk.netty.model.RedPackMsgContent;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ChatRouter;
import unnamed.HttpRequester;
import unnamed.ImageLoader;
import unnamed.MessageRepository;

public class RedEnvelopePop extends CenterPopupView {
    /**
     * Called only after the server accepts a receive request, not when the flip starts.
     */
    public interface OnEnvelopeOpenListener {
        void onOpened();


    }
    public CircleImageView avatarView;
    public TextView nickView;
    public TextView greetingView;
    public TextView detailView;

    /**
     * Toggled on each flip() call and read only when the animator is first built.
     */
    public boolean flipped = false;

    public ObjectAnimator flipAnimator;

    public ImageView openView;
    public ImageView closeView;

    /**
     * Interpreted in onCreate: 1 allows opening, 3 shows the grabbed text and detail link, 4 shows
     * the expired text; any other value leaves the remark and the layout's default visibility.
     */
    public int status;
    /**
     * When true for an exclusive packet, the greeting is replaced with text naming the exclusive
     * recipient.
     */
    public boolean onlyReceiver;
    public MsgBean message;

    public String redId;

    public OnEnvelopeOpenListener listener;

    public RedEnvelopePop(@NonNull Context context, int status,
                          MsgBean message, boolean onlyReceiver, OnEnvelopeOpenListener listener) {
        super(context);
        this.status = status;
        this.message = message;
        this.onlyReceiver = onlyReceiver;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pop_red_envelope;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        avatarView = findViewById(R.id.envelope_send_avatar);
        nickView = findViewById(R.id.envelope_send_nick_tv);
        greetingView = findViewById(R.id.greetings_result_tv);
        detailView = findViewById(R.id.go_detail_tv);
        openView = findViewById(R.id.open_iv);
        closeView = findViewById(R.id.red_envelope_close_iv);

        ImageLoader.getInstance().loadUrl(message.getFromAvatar())
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .into(avatarView);

        nickView.setText(message.getFromRealName());

        // The remark set here is the default greeting that the status cases below may overwrite.
        RedPackMsgContent content = message.getRedPackMsgContent();

        greetingView.setText(content.getRemark());

        redId = content.getRedId();

        switch (status) {
            case 1:
                // Type 1 is handled as an exclusive packet: the open button is shown only if the
                // exclusive user id equals the current user's id, while other types always show
                // it.
                if (content.getType() == 1) {
                    if (onlyReceiver) {
                        greetingView.setText(String.format(StringUtils.getString(R.string.chat_envelope_only_receiver), content.getExclusiveUserName()));
                    }
                    if (content.getExclusiveUserId().equals(MessageRepository.getInstance().getCurrentUser().getUserId())) {
                        openView.setVisibility(View.VISIBLE);
                    }else{
                        openView.setVisibility(View.GONE);
                    }
                } else {
                    openView.setVisibility(View.VISIBLE);
                }
                break;
            // Only this case reveals the detail link; its click handler dismisses the dialog
            // before routing.
            case 3:
                greetingView.setText(StringUtils.getString(R.string.chat_envelope_has_robbed));
                detailView.setVisibility(View.VISIBLE);
                break;

            case 4:
                greetingView.setText(StringUtils.getString(R.string.chat_envelope_has_expired));
                break;
        }

        ClickUtils.applySingleDebouncing(openView, new ClickUtils.OnDebouncingClickListener(){

            @Override
            public void onDebouncingClick(View v) {
                flip();
            }
        });

        ClickUtils.applySingleDebouncing(closeView, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                // Cancelling makes the animator's end callback skip the receive request, so
                // closing mid-flip never claims the packet.
                if (flipAnimator != null) flipAnimator.cancel();
                dismiss();
            }
        });

        ClickUtils.applySingleDebouncing(detailView, new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                dismiss();
                // 跳转到红包详情页面
                ChatRouter.getInstance().getRedPacketService().openRedPacketDetail(redId);
            }
        });
    }

    /**
     * Builds a 600 ms Y-axis rotation of the open button between 0 and 180 degrees. Its direction
     * comes from flipped at build time: 0 to 180 when false, 180 to 0 when true.
     */
    public final ObjectAnimator createFlipAnimator() {
        float from = flipped ? 180f : 0f;
        float to = flipped ? 0f : 180f;
        ObjectAnimator flip = ObjectAnimator.ofFloat(openView, "rotationY", from, to);
        flip.setInterpolator(new AccelerateDecelerateInterpolator());
        flip.setDuration(600);
        flip.addListener(new AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this flag tells the two
            // paths apart. It is reset on that end callback, which lets the same animator be
            // started again.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                cancelled = true;
                // Puts the button back to its unrotated position after a cancel.
                openView.setRotationY(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (cancelled) {
                    cancelled = false;
                    return;
                }
                // 翻转结束，发送领取红包的协议
                receiveRedPacket();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
            }
        });
        return flip;
    }

    /**
     * The animator is created once and reused on later taps. The flag flips after start, so the
     * first tap builds a 0 to 180 animation.
     */
    public final void flip() {
        if (flipAnimator == null) flipAnimator = createFlipAnimator();
        flipAnimator.start();
        flipped = !flipped;
    }

    /**
     * Sends the receive request for redId. Nothing is handled here on failure, so the dialog stays
     * open.
     */
    public final void receiveRedPacket() {
        HttpRequester.request(this, new RedPacketReceiveApi().setRedPacketId(redId), new HttpCallback<HttpData<String>>(null) {
            @Override
            public void onSucceed(HttpData<String> result) {
                dismiss();
                if (listener != null) listener.onOpened();
                // 领取红包结束，跳转到详情页面
                ChatRouter.getInstance().getRedPacketService().openRedPacketDetail(redId);
            }
        });
    }
}
