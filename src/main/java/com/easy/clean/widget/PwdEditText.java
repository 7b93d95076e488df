/*
 * A password field built from an inflated layout holding an EditText and an action row with a
 * clear button and a show/hide button. The constructors read the custom XML attributes to style
 * the field, attach the listeners, and only then add the layout as the single child. The action
 * row is shown only while the field has text, and focus changes and typing both toggle it. A
 * filter drops any input containing certain symbol and emoji ranges, and text callbacks are
 * forwarded to an optional external listener.
 */
package com.easy.clean.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.easy.clean.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PwdEditText extends FrameLayout {

    private EditText etPwd;
    private LinearLayout llAction;
    private ImageButton ivbtnClear;
    private ImageButton ivbtnInsibility;
    /**
     * Optional external watcher; the internal text watcher forwards each callback to it when it is
     * not null.
     */
    private CustomTextChangedListener changedListener;
    /**
     * 提示颜色
     */
    private final int hitTextColor = 0xffcccccc;
    /**
     * 输入文本颜色
     */
    private final int textColor = 0xff333333;
    private String digits = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_";

    /**
     * constructor
     *
     * @param context
     */
    public PwdEditText(@NonNull Context context) {
        super(context);
        initSetting(context, null);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     */
    public PwdEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initSetting(context, attrs);
    }

    /**
     * constructor
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public PwdEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSetting(context, attrs);
    }

    /**
     * 设置监听事件
     *
     * @param changedListener 监听事件
     */
    public void setChangedListener(CustomTextChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * 初始化设置
     *
     * @param context
     * @param attrs
     */
    private void initSetting(Context context, AttributeSet attrs) {
        // A value of -1 means a resource attribute was not set, and the later checks test for it;
        // the other defaults match the ones passed to the TypedArray getters.
        int backgroudResId = -1;
        float drawablePadding = 40f;
        int drawable_left_resId = -1;
        int paddingLeft = 0;
        float textSize = 42F;
        int paddingRight = 0;
        int gravityResId = -1;
        boolean hideClearButon = false;
        boolean hideVisibleButon = false;
        String hitText = "";
        int hintTextColor = hitTextColor;
        int inputTextColor = textColor;
        String keyType = "";

        // It is inflated without attaching so that initWidget can bind the children and the
        // attributes can be applied before super.addView at the end.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_pwd_edittext, this, false);
        initWidget(view);

        // Attribute parsing, styling and recycle all happen inside this null check; the listeners
        // and addView run either way.
        TypedArray styledAttr = context.obtainStyledAttributes(attrs, R.styleable.PwdEditText);
        if (styledAttr != null) {
            hitText = styledAttr.getString(R.styleable.PwdEditText_pwd_hint);
            drawable_left_resId = styledAttr.getResourceId(R.styleable.PwdEditText_pwd_drawableLeft, -1);
            gravityResId = styledAttr.getResourceId(R.styleable.PwdEditText_pwd_gravity, -1);
            backgroudResId = styledAttr.getResourceId(R.styleable.PwdEditText_pwd_background, -1);
            // getDimension returns pixels, so the defaults of 40 and 42 are also treated as pixel
            // values.
            drawablePadding = styledAttr.getDimension(R.styleable.PwdEditText_pwd_drawablePadding, 40F);
            textSize = styledAttr.getDimension(R.styleable.PwdEditText_pwd_textSize, 42F);

            paddingLeft = (int) styledAttr.getDimension(R.styleable.PwdEditText_pwd_paddingLeft, 0);
            paddingRight = (int) styledAttr.getDimension(R.styleable.PwdEditText_pwd_paddingRight, 0);

            hideClearButon = styledAttr.getBoolean(R.styleable.PwdEditText_pwd_hideClear, false);
            hideVisibleButon = styledAttr.getBoolean(R.styleable.PwdEditText_pwd_hideEye, false);

            hintTextColor = styledAttr.getColor(R.styleable.PwdEditText_pwd_hintColor, hitTextColor);
            inputTextColor = styledAttr.getColor(R.styleable.PwdEditText_pwd_textColor, textColor);

            keyType = styledAttr.getString(R.styleable.PwdEditText_pwd_digits);

            // Only whether the attribute is present matters: any value makes the text top-aligned.
            if (gravityResId != -1) {
                etPwd.setGravity(Gravity.TOP);
            }
            if (hitText != null && !TextUtils.isEmpty(hitText)) {
                etPwd.setHint(hitText);
            }
            if (backgroudResId != -1) {
                etPwd.setBackgroundResource(backgroudResId);
            }
            // Top and bottom padding are forced to 0 whenever either side padding is set.
            if (paddingLeft != 0 || paddingRight != 0) {
                etPwd.setPadding(paddingLeft, 0, paddingRight, 0);
            }
            // setTextSize expects sp, so the pixel size is converted first; 42 px at a
            // scaledDensity of 3 gives (int)(14 + 0.5) = 14.
            etPwd.setTextSize(px2dp(textSize));
            if (drawable_left_resId != -1) {
                Drawable drawableCompat = ContextCompat.getDrawable(context, drawable_left_resId);
                etPwd.setCompoundDrawablesWithIntrinsicBounds(drawableCompat, null, null, null);
                etPwd.setCompoundDrawablePadding((int) drawablePadding);
            }
            if (hideClearButon) {
                // INVISIBLE keeps the clear button's space in the row, while GONE on the eye
                // button removes its space.
                ivbtnClear.setVisibility(INVISIBLE);
            }
            if (hideVisibleButon) {
                ivbtnInsibility.setVisibility(GONE);
            }

            etPwd.setHintTextColor(hintTextColor);
            etPwd.setTextColor(inputTextColor);

            // A non-empty digits attribute restricts typed characters to that set; null or empty
            // keeps the default key listener.
            if (!TextUtils.isEmpty(keyType)) {
                etPwd.setKeyListener(DigitsKeyListener.getInstance(keyType));
            }
            styledAttr.recycle();
        }
        initListener();

        super.addView(view);
    }

    /**
     * 初始化监听器
     */
    private void initListener() {

        // This replaces the EditText's whole filter array with this single filter.
        etPwd.setFilters(new InputFilter[]{inputFilter});

        etPwd.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus, the action row appears only if it already has text;
                // when it loses focus, the row is always hidden.
                String pwd = etPwd.getText().toString();
                if (hasFocus) {
                    if (null != pwd && !TextUtils.isEmpty(pwd)) {
                        llAction.setVisibility(VISIBLE);
                    } else {
                        llAction.setVisibility(INVISIBLE);
                    }
                } else {
                    // Leaving focus switches a visible input type back to masked and resets the
                    // eye icon.
                    if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPwd.getInputType()) {
                        etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        ivbtnInsibility.setImageResource(R.drawable.entry_wdelall_btn);
                    }
                    llAction.setVisibility(INVISIBLE);
                }
            }
        });

        // The watcher keeps the action row in sync with the content on every edit, whether or not
        // the field has focus.
        etPwd.addTextChangedListener(new CustomTextChangedListener() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
                if (changedListener != null) {
                    changedListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                if (changedListener != null) {
                    changedListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (changedListener != null) {
                    changedListener.afterTextChanged(s);
                }
                if (null != s && !TextUtils.isEmpty(s.toString())) {
                    llAction.setVisibility(VISIBLE);
                } else {
                    llAction.setVisibility(INVISIBLE);
                }
            }
        });

        ivbtnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which hides the action row.
                etPwd.setText("");
                // The exact equality matches only when the input type equals the visible-password
                // variation value alone.
                if (InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD == etPwd.getInputType()) {
                    etPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    ivbtnInsibility.setImageResource(R.drawable.entry_wdelall_btn);
                }
            }
        });

        ivbtnInsibility.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setPasswordEye(etPwd);
            }
        });
    }

    /**
     * Toggles masking by swapping the transformation method rather than the input type, and leaves
     * the button icon unchanged.
     */
    private void setPasswordEye(EditText editView) {
        if (editView.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
            //当前 隐藏密码
            editView.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            //当前 显示密码
            editView.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        //将光标移到内容尾部
        editView.setSelection(editView.getText().toString().length());
    }

    /**
     * If a chunk of input contains any character in these ranges, the whole chunk is dropped,
     * since returning "" replaces it; null keeps it as entered. For example, pasting "ab" followed
     * by a matching symbol inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = pattern.matcher(source);
            if (!matcher.find()) {
                return null;
            }
            return "";
        }
    };

    /**
     * 初始化组件
     *
     * @param view 布局资源 来自于LAYOUT
     */
    private void initWidget(View view) {
        // These fields must be bound before the attribute block and initListener dereference them.
        etPwd = view.findViewById(R.id.et_pwd_edittext);
        llAction = view.findViewById(R.id.ll_pwd_actionbtn);
        ivbtnClear = view.findViewById(R.id.ivbtn_clear);
        ivbtnInsibility = view.findViewById(R.id.ivbtn_pwdvisibility);
    }

    /**
     * Returns "" when the inner EditText is not bound, instead of null.
     */
    public String getText() {
        if (etPwd != null) {
            return etPwd.getText().toString();
        }
        return "";
    }

    public void setText(String text) {
        if (etPwd != null) {
            etPwd.setText(text);
        }
    }

    /**
     * px转dp
     *
     * @param pxValue
     * @return
     */
    private int px2dp(float pxValue) {
        // scaledDensity includes the user's font scale, so the result is in sp units for
        // setTextSize.
        float scale = this.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }
}
