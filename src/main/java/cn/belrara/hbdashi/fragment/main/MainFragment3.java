/*
 * Shows a two-tab screen whose tab bodies are child fragments swapped in one container.
 * onCreateView binds the views, puts the courseware fragment in place and sets clickstate to 0;
 * clickstate is 0 for courseware and 1 for notes. Taps on either text view go to onViewClicked. It
 * restyles both tabs and replaces the container's content, but only when the tapped tab differs
 * from clickstate. Both child fragments are created once per instance and reused on every switch.
 */
package cn.belrara.hbdashi.fragment.main;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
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
import cn.belrara.hbdashi.fragment.main.main3.CoursewareFragment;
import cn.belrara.hbdashi.fragment.main.main3.NotesFragment;

public class MainFragment3 extends Fragment {

    Unbinder unbinder;
    private static final String FRAGMENT_TAG_Courseware = "fragment_courseware";
    private static final String FRAGMENT_TAG_Notes = "fragment_notes";
    @BindView(R.id.click_cooperation)
    TextView click_cooperation;
    @BindView(R.id.ckick_procurement)
    TextView ckick_procurement;
    /**
     * -1 until onCreateView shows the first tab. A tap on the tab that matches this value is
     * ignored, so a fragment is never replaced by itself.
     */
    private int clickstate=-1;
    /**
     * Kept for the fragment's lifetime, so switching back re-attaches this same instance rather
     * than a new one.
     */
    private CoursewareFragment coursewareFragment = new CoursewareFragment();
    private NotesFragment notesFragment = new NotesFragment();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_main3, null);
        // unbinder must be released in onDestroyView, and calling unbind a second time throws.
        unbinder = ButterKnife.bind(this, view);
        // Uses the child fragment manager, so the tab fragments are owned by this fragment rather
        // than by the activity.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Courseware is the first tab. It is placed with no highlight change, so the layout's
        // default styling has to match this tab.
        transaction.replace(R.id.fragment_container, coursewareFragment, FRAGMENT_TAG_Courseware);
        transaction.commit();
        clickstate=0;
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * setBackground exists only from API 16, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.ckick_procurement, R.id.click_cooperation})
    public void onViewClicked(View view) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        switch (view.getId()) {
            case R.id.ckick_procurement:
                // Example: clickstate is 1 (notes showing) and this tab is tapped, so both tabs
                // swap styles and courseware replaces notes. If clickstate is already 0, nothing
                // changes.
                if (clickstate!=0){
                    clickstate=0;
                    ckick_procurement.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue1));
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    click_cooperation.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_main_border4));
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    transaction.replace(R.id.fragment_container, coursewareFragment, FRAGMENT_TAG_Courseware);
                    transaction.commit();
                }


                break;
            case R.id.click_cooperation:
                if (clickstate!=1) {
                    clickstate=1;
                    ckick_procurement.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_main_border4));
                    ckick_procurement.setTextColor(ContextCompat.getColor(getContext(), R.color.blue));
                    click_cooperation.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_rect_blue1));
                    click_cooperation.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    transaction.replace(R.id.fragment_container, notesFragment, FRAGMENT_TAG_Notes);
                    transaction.commit();
                }

                break;
        }
    }
}
