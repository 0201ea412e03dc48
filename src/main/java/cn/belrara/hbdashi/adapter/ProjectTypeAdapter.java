/*
 * Shows type entries as a picking list: each row displays a decoded name, and tapping the row
 * returns that name and the entry's id to the hosting activity with RESULT_OK, then finishes the
 * activity.
 */
package cn.belrara.hbdashi.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.belrara.hbdashi.R;
import cn.belrara.hbdashi.myretrofit.bean.TypeBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

public class ProjectTypeAdapter extends BaseQuickAdapter<TypeBean.DataBean, BaseViewHolder> {
   private Activity activity;
   public ProjectTypeAdapter(Activity activity) {
       super(R.layout.project_type_item, new ArrayList<TypeBean.DataBean>());
       this.activity = activity;
   }

   @Override
   protected void convert(BaseViewHolder helper, final TypeBean.DataBean item) {
       helper.setText(R.id.name, Uri.decode(item.getName()));
       // The listener is replaced on every bind, so a reused row always returns the item it
       // currently shows, not an earlier one.
       helper.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               Intent intent = new Intent();
               // The result carries the decoded name under "name" and the raw id under "id".
               intent.putExtra("name", Uri.decode(item.getName()));
               intent.putExtra("id", item.getId());
               activity.setResult(Activity.RESULT_OK, intent);
               activity.finish();
           }
       });

   }
}
