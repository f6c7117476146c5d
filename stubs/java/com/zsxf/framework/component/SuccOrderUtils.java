// stubs/: the maker's recent-orders ticker: fills the flipper with the backend's recent
// successful orders and shows it only when there are some.
package com.zsxf.framework.component;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.request.BaseRequest;

import okhttp3.Call;

public class SuccOrderUtils {
    public static void getSuccOrderList(ReqOrderBean request, Activity activity, ViewFlipper flipper) {
        BaseRequest.post("succOrders", request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(answer.get("code").getAsString())) return;
                flipper.removeAllViews();
                for (JsonElement e : answer.getAsJsonArray("data")) {
                    JsonObject order = e.getAsJsonObject();
                    TextView line = new TextView(activity);
                    line.setText(order.get("userName").getAsString() + " 开通了 " + order.get("productName").getAsString());
                    flipper.addView(line);
                }
                if (flipper.getChildCount() > 0) {
                    flipper.setVisibility(View.VISIBLE);
                    flipper.startFlipping();
                }
            }
        });
    }
}
