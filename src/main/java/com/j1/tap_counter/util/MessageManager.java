/*
 * Shows short toast messages through one lazily created shared instance that remembers the last
 * toast it showed. ShowMessage cancels any toast still on screen, then shows either the caller's
 * own text, for userMsg, or a text that GetMessage builds from app string resources for the other
 * message types.
 */
package com.j1.tap_counter.util;

import android.content.Context;
import android.widget.Toast;

import com.j1.tap_counter.R;

public class MessageManager {
    private static MessageManager messageManager = null;
    Toast toast = null;

    public enum MsgType {
        maxCounterValue,
        notSupported_by_device,
        userMsg
    }

    public enum ShowType {
        popup,
        toast,
    }

    public static MessageManager getInstance() {
        if (messageManager == null) {
            messageManager = new MessageManager();
        }
        return messageManager;
    }

    public void ShowMessage(Context context, ShowType type, MsgType msgType, String m) {
        // Only ShowType.toast is handled; for popup the method returns without showing anything.
        if (type == ShowType.toast) {
            // Cancelling the previous toast makes quick successive messages replace each other
            // instead of queueing one after another.
            if (toast != null) {
                toast.cancel();
                toast = null;
            }
            if (msgType == MsgType.userMsg) {
                toast = Toast.makeText(context, m, Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(context, GetMessage(context, msgType), Toast.LENGTH_SHORT);
            }
            toast.show();
        }
    }

    private String GetMessage(Context context, MsgType msgType) {
        // Returned for any type not matched below, including userMsg, which ShowMessage never
        // passes here.
        String res = "Invalid Format";
        if (msgType == MsgType.maxCounterValue) {
            res = context.getString(R.string.msg_max_counter_value) + " (" + Utils.getDecimalFormatIntToStringType1(Integer.MAX_VALUE) + ")";
        } else if (msgType == MsgType.notSupported_by_device) {
            res = context.getString(R.string.msg_not_supported_by_device);
        }
        return res;
    }
}
