/*
 * Switches the area R.id.fragment_container between four sub-pages: procurement, cooperation and
 * two buy lists. Each is chosen by one of four bound tab labels. clickstate records the open tab
 * so that repeated taps on it do nothing. Each tap restyles all four labels and replaces the
 * container's fragment. The child fragments are created once per instance and reused. Transactions
 * go through the activity's support fragment manager rather than this fragment's own. When the
 * view is recreated, all four children are removed before procurement is added again.
 */
package cn.belrara.hbdashi.fragment.companyinfo;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.Buy01Fragment;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.Buy02Fragment;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.CooperationFragment;
import cn.belrara.hbdashi.fragment.companyinfo.cooperation.ProcurementFragment;

public class CompanyInfoFragment4 extends Fragment {
    /**
     * The four tab labels, assigned by ButterKnife.bind in onCreateView and set to null by unbind
     * in onDestroyView.
     */
    @BindView(R.id.ckick_procurement)
    TextView ckick_procurement;
    @BindView(R.id.click_cooperation)
    TextView click_cooperation;
    @BindView(R.id.click_buy1)
    TextView click_buy1;
    @BindView(R.id.click_buy2)
    TextView click_buy2;

    Unbinder unbinder;
    private View view;
    /**
     * Tags under which children are registered in the activity's fragment manager.
     */
    private static final String FRAGMENT_TAG_Procurement = "fragment_procurement";
    private static final String FRAGMENT_TAG_Cooperation = "fragment_cooperation";
    /**
     * -1 means no tab has been shown yet. 0 is procurement, 1 cooperation, 2 the first buy list
     * and 3 the second.
     */
    private int clickstate = -1;
    /**
     * Created with the fragment and reused, so a sub-page keeps its instance across tab switches.
     */
    private ProcurementFragment procurementFragment = new ProcurementFragment();
    private CooperationFragment cooperationFragment = new CooperationFragment();
    private Buy01Fragment buy01Fragment = new Buy01Fragment();
    private Buy02Fragment buy02Fragment = new Buy02Fragment();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = View.inflate(getActivity(), R.layout.fragement_company, null);
        // Binding must come before any label is touched, because the fields stay null until then.
        unbinder = ButterKnife.bind(this, view);
        // The first view creation adds the procurement page directly.
        if (clickstate == -1) {
            clickstate = 0;
            // The activity's manager holds these children, so they are not removed automatically
            // when this fragment's view is destroyed.
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, procurementFragment, FRAGMENT_TAG_Procurement);
            fragmentTransaction.commit();
        } else {
            // On a recreated view, any of the four may still be attached from an earlier tab, so
            // all are removed first. Procurement is then added in a second transaction, giving the
            // same starting tab as the first creation.
            clickstate = 0;
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.remove(procurementFragment);
            transaction.remove(cooperationFragment);
            transaction.remove(buy01Fragment);
            transaction.remove(buy02Fragment);
            transaction.commit();
            transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.fragment_container, procurementFragment, FRAGMENT_TAG_Procurement);
            transaction.commit();
        }


        return view;
    }

    /**
     * Unbinding releases the label references and click listeners taken in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Handles all four labels; setBackground needs API 16, hence the RequiresApi mark.
     */
    @OnClick({R.id.ckick_procurement, R.id.click_cooperation, R.id.click_buy1, R.id.click_buy2})
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void onViewClicked(View view) {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        // A transaction is started on every tap, but it is committed only when the tab actually
        // changes.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        switch (view.getId()) {
            case R.id.ckick_procurement:
                // Tapping the tab that is already open skips both restyling and the fragment swap.
                if (clickstate != 0) {
                    clickstate = 0;
                    // The chosen label gets the blue shape and white text; the other three are
                    // reset to a clear background and the text_two color.
                    ckick_procurement.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue2));
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    click_cooperation.setBackgroundColor(Color.TRANSPARENT);
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy1.setBackgroundColor(Color.TRANSPARENT);
                    click_buy1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy2.setBackgroundColor(Color.TRANSPARENT);
                    click_buy2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    // replace removes whatever is in the container, whichever tab it came from,
                    // and inserts the chosen page.
                    fragmentTransaction.replace(R.id.fragment_container, procurementFragment, FRAGMENT_TAG_Procurement);

                    fragmentTransaction.commit();
                }
                break;
            case R.id.click_cooperation:
                if (clickstate != 1) {
                    clickstate = 1;
                    click_cooperation.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue2));
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    ckick_procurement.setBackgroundColor(Color.TRANSPARENT);
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy1.setBackgroundColor(Color.TRANSPARENT);
                    click_buy1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy2.setBackgroundColor(Color.TRANSPARENT);
                    click_buy2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));

                    fragmentTransaction.replace(R.id.fragment_container, cooperationFragment, FRAGMENT_TAG_Cooperation);

                    fragmentTransaction.commit();

                }
                break;
            case R.id.click_buy1:
                if (clickstate != 2) {
                    clickstate = 2;
                    click_buy1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue2));
                    click_buy1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                    click_cooperation.setBackgroundColor(Color.TRANSPARENT);
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    ckick_procurement.setBackgroundColor(Color.TRANSPARENT);
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy2.setBackgroundColor(Color.TRANSPARENT);
                    click_buy2.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));

                    // Both buy pages are registered under the procurement tag, so a lookup by that
                    // tag returns whichever of the three is shown.
                    fragmentTransaction.replace(R.id.fragment_container, buy01Fragment, FRAGMENT_TAG_Procurement);

                    fragmentTransaction.commit();

                }
                break;
            case R.id.click_buy2:
                if (clickstate != 3) {
                    clickstate = 3;
                    click_buy2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue2));
                    click_buy2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

                    click_cooperation.setBackgroundColor(Color.TRANSPARENT);
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    ckick_procurement.setBackgroundColor(Color.TRANSPARENT);
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));
                    click_buy1.setBackgroundColor(Color.TRANSPARENT);
                    click_buy1.setTextColor(ContextCompat.getColor(getContext(), R.color.text_two));

                    fragmentTransaction.replace(R.id.fragment_container, buy02Fragment, FRAGMENT_TAG_Procurement);

                    fragmentTransaction.commit();

                }
                break;
        }


    }
}
