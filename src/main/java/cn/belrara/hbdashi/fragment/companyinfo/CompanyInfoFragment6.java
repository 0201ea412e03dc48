package cn.belrara.hbdashi.fragment.companyinfo;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.belrara.hbdashi.Constant;
import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.CompanyDetailBean;
import cn.belrara.hbdashi.myretrofit.present.MyPresenter;
import cn.belrara.hbdashi.myretrofit.view.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows a company's contact information as styled text. The request is sent from onResume, not
 * onCreateView. The details are therefore fetched each time the fragment returns to the
 * foreground, and onSuccess replaces the text with the latest result. The contact field arrives
 * percent-encoded HTML and is decoded before rendering. Loading and failure callbacks do nothing.
 */
public class CompanyInfoFragment6 extends Fragment implements BaseView {
    private MyPresenter myPresenter = new MyPresenter(this);
    private TextView tv_contactInfo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so no layout parameters from the container are applied.
        View view = View.inflate(getActivity(), R.layout.fragment_tel, null);
        tv_contactInfo = view.findViewById(R.id.tv_contactInfo);

        return view;
    }

    /**
     * Requesting here rather than once at creation refreshes the contact text every time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        Map<String, Object> map = new HashMap<>();
        map.put("id", Constant.CompanyId);
        map.put("uid", Constant.UserId);
        myPresenter.companydetail(map);
    }

    @SuppressLint("NewApi")
    @Override
    public void onSuccess(Object data) {
        // Other result types and any code other than "200" leave the current text as it is.
        if (data instanceof CompanyDetailBean) {
            CompanyDetailBean dateBean = (CompanyDetailBean) data;
            if (dateBean.getCode().equals("200")) {
                String decode = Uri.decode(dateBean.getData().contactInfo);
                // Percent-decoding turns, for example, "%3Cb%3ETel%3C%2Fb%3E" into "<b>Tel</b>".
                // Html.fromHtml then renders the simple tags as styled spans.
                tv_contactInfo.setText(Html.fromHtml(Uri.decode(dateBean.getData().contactInfo)));
            }

        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * A failed request keeps whatever text was shown before.
     */
    @Override
    public void onFailed(String msg) {

    }
}
