package com.easy.clean.widget;

import android.content.Context;
import android.text.TextUtils;

import com.easy.clean.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * Continues the permission request without showing a rationale dialog.
 */
public class RuntimeRationale implements Rationale<List<String>> {

    /**
     * Resumes the pending request at once, without asking the user.
     */
    @Override
    public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {

            String message = context.getString(R.string.message_permission_always_failed,
                        TextUtils.join("\n", Permission.transformText(context, permissions)));
        executor.execute();
        }

}
