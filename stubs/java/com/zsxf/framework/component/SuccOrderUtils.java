// stubs/: the maker's recent-orders ticker: fills the flipper with the backend's recent
// successful orders and shows it only when there are some.
package com.zsxf.framework.component;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.BaseRequest;

public class SuccOrderUtils {
    public static void getSuccOrderList(ReqOrderBean request, Activity activity, ViewFlipper flipper) {
        BaseRequest.fetch("succOrders", request, answer -> {
            flipper.removeAllViews();
            for (JsonElement e : answer.getAsJsonArray()) {
                JsonObject order = e.getAsJsonObject();
                TextView line = new TextView(activity);
                line.setText(order.get("userName").getAsString() + " 开通了 " + order.get("productName").getAsString());
                flipper.addView(line);
            }
            if (flipper.getChildCount() > 0) {
                flipper.setVisibility(View.VISIBLE);
                flipper.startFlipping();
            }
        });
    }
}
