/*
 * Dialog in which the user enters a new percentage for one rate; it reports the outcome as a
 * DeductionEvent on the event bus instead of closing itself. It reads the current fraction, label
 * and type code from the updateResult argument. Save turns the entered percentage into a fraction
 * and posts it with that type, while Dismiss or an unchanged value posts a cancel. The screen that
 * opened the dialog removes it when the event arrives.
 */
package com.belvelio.home.deduction;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.baselibrary.util.DoubleUtil;
import com.obtafen.library.R;
import com.yanxing.baselibrary.base.BaseLibraryDialogFragment;

import org.greenrobot.eventbus.EventBus;

public class UpdateProjectDeductionDialog extends BaseLibraryDialogFragment {

    @BindView(R.id.project_name)
    TextView mProjectName;
    @BindView(R.id.number)
    EditText mNumber;
    /**
     * Current rate as a fraction, compared with the new input to detect no change; it stays 0 if
     * no argument was given.
     */
    private double mProjectDeduction;
    /**
     * Type code echoed back in the event so the receiver knows which rate changed; it stays 0
     * without an argument.
     */
    private int mType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE,
                R.style.AppCompatAlertDialogStyle2);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.dialog_update_project_deduction;
    }

    @Override
    protected void afterInstanceView() {
        Bundle bundle=getArguments();
        UpdateResult updateResult = bundle.getParcelable("updateResult");
        if(updateResult!=null){
            mProjectDeduction = updateResult.getCommision();
            mProjectName.setText(updateResult.getName());
            mType = updateResult.getType();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The dim amount is set here because the dialog's window exists by onResume.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams=window.getAttributes();
        layoutParams.dimAmount=0.47f;
        window.setAttributes(layoutParams);
    }

    @Override
    public int show(FragmentTransaction transaction, String tag) {
        transaction.add(this,tag);
        return transaction.commitAllowingStateLoss();
    }

    @OnClick({R.id.dismiss, R.id.save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dismiss:
                EventBus.getDefault().post(new DeductionEvent(true));
                break;
            case R.id.save:
                // The entered percentage must lie in [1, 100); an unchanged value is treated as a cancel
                String number=mNumber.getText().toString().trim();
                if(TextUtils.isEmpty(number)){
                    showToast(getString(R.string.nonnull));
                }else if(!isNumber(number)){
                    // Text that does not parse as a number posts nothing, so the dialog stays open.
                    break;
                }else if(Double.valueOf(number)>=100||Double.valueOf(number)<1){
                    break;
                } else if(mProjectDeduction==
                        DoubleUtil.divide(Double.valueOf(number), 100)){
                    EventBus.getDefault().post(new DeductionEvent(true));

                }else{
                    EventBus.getDefault().post(
                            new DeductionEvent(false,
                                    DoubleUtil.divide(Double.valueOf(number), 100)
                                    ,mType
                                  ));
                }
                break;
        }

    }

    /**
     * Accepts anything Double.valueOf parses, including forms such as 1e1, which then counts as 10
     * in the range check.
     */
    private static boolean isNumber(String text) {
        try {
            Double.valueOf(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
