// stubs/: plain stand-in for the maker's sign-in screen: a phone number signs in at the backend
// and its token goes back to the caller under the extra that "resultKey" names; an empty number
// is refused with a message.
package com.zsxf.framework.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LoginBaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 48);
        TextView title = new TextView(this);
        title.setText("手机号登录");
        EditText phone = new EditText(this);
        phone.setHint("请输入手机号");
        phone.setInputType(InputType.TYPE_CLASS_PHONE);
        Button login = new Button(this);
        login.setText("登录");
        layout.addView(title);
        layout.addView(phone);
        layout.addView(login);
        setContentView(layout);
        login.setOnClickListener(v -> login(phone.getText().toString().trim()));
    }

    private void login(String phone) {
        if (phone.isEmpty()) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> request = new HashMap<>();
        request.put("appId", getIntent().getStringExtra("myAppId"));
        request.put("channelNo", getIntent().getStringExtra("channelNo"));
        request.put("phone", phone);
        BaseRequest.post("login", request, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(LoginBaseActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                JsonObject answer = JsonParser.parseString(response).getAsJsonObject();
                if (!"0".equals(answer.get("code").getAsString())) {
                    Toast.makeText(LoginBaseActivity.this, answer.get("msg").getAsString(), Toast.LENGTH_SHORT).show();
                    return;
                }
                String token = answer.getAsJsonObject("data").get("token").getAsString();
                setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), token));
                finish();
            }
        });
    }
}
