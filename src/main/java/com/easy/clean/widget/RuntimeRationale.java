package com.easy.clean.widget;

import android.content.Context;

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
        executor.execute();
        }

}
