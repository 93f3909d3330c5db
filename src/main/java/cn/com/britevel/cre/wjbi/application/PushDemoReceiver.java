/*
 * Receives push broadcasts and branches on the integer "action" extra. For a message (10001) it
 * sends a receipt, decodes the payload into a PushResult and appends its text to the static
 * payloadData buffer. It then sets the static Constant.ISPUSH and Constant.TIME values and posts a
 * status-bar notification that opens SplashActivity when tapped. The other actions are read and
 * not acted on.
 */
package cn.com.britevel.cre.wjbi.application;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.britevel.cre.wjbi.R;
import cn.com.britevel.cre.wjbi.activity.SplashActivity;
import cn.com.britevel.cre.wjbi.bean.PushResult;
import cn.com.britevel.cre.wjbi.utils.Constant;

import com.igexin.sdk.PushManager;

import net.arnx.jsonic.JSON;

/**
 * 接收个推消息并显示通知
 */
public class PushDemoReceiver extends BroadcastReceiver {
    /**
     * 保存收到的透传消息内容
     **/
    public static StringBuilder payloadData = new StringBuilder();

    /**
     * Anything kept between broadcasts lives in static fields such as payloadData and the Constant
     * values.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        Log.d("GetuiSdkDemo", "onReceive() action=" + bundle.getInt("action"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Bundle.getInt returns 0 when the action key is absent, so such a broadcast falls to
        // default and does nothing.
        switch (bundle.getInt("action")) {

            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                // The task and message ids identify the message for the receipt sent next.
                String taskid = bundle.getString("taskid");
                String messageid = bundle.getString("messageid");

                // 第三方回执
                PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

                // The receipt above is sent before this check, so it goes out even when the
                // payload is null.
                if (payload != null) {
                    // The bytes are decoded with the platform default charset and prefixed with
                    // "result:", so the decoded text fills PushResult's result property, which the
                    // following lines read.
                    String data = "result:" + new String(payload);

                    PushResult result = JSON.decode(data, PushResult.class);

                    // Each message's text is appended with a trailing newline, so payloadData
                    // holds every message received in this process, one per line.
                    payloadData.append(result.getResult().getContext());
                    payloadData.append("\n");
                    Notification n = new Notification();//定义一个Notification(状态栏通知)对象

                    n.icon = R.drawable.ic_launcher;//设置图标

                    n.tickerText = result.getResult().getContext();//设置滚动提示文字

                    n.when = System.currentTimeMillis();//设置通知的时间

                    // FLAG_AUTO_CANCEL removes the notification once the user taps it.
                    n.flags = Notification.FLAG_AUTO_CANCEL;

                    // The custom layout shows the message text in its content view; the package
                    // name given must be the app's own so the layout resource resolves.
                    RemoteViews contentView = new RemoteViews("cn.com.britevel.cre.wjbi",
                            R.layout.my_notification);
                    contentView.setTextViewText(R.id.content,
                            result.getResult().getContext());
                    n.contentView = contentView;


                    Intent intent1 = new Intent();
                    intent1.setClass(context, SplashActivity.class);//设置要跳转的页面

                    // These static values are set when the notification is posted, not when it is
                    // tapped, so a later push overwrites them before an earlier notification is
                    // opened.
                    Constant.ISPUSH = 1;//作为是否推送过来的标识
                    Constant.TIME = result.getResult().getDate();

                    // ACTION_MAIN with CATEGORY_LAUNCHER makes the tap start SplashActivity the
                    // same way the launcher icon does.
                    intent1.setAction(Intent.ACTION_MAIN);
                    intent1.addCategory(Intent.CATEGORY_LAUNCHER);
                    PendingIntent contentIntent = PendingIntent.getActivity(
                            context, 1, intent1,
                            1);
                    n.contentIntent=contentIntent;
                    // The fixed id 1 makes each new message replace the previous notification
                    // instead of adding another.
                    manager.notify(1, n);
                }

                break;

            case 10002:
                // 获取ClientID(CID)
                bundle.getString("clientid");
                break;

            case 10006:
                // 第三方回执结果，不处理
                break;

            default:
                break;
        }
    }

}
