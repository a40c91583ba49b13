/*
 * Reuses the base course cell, then writes the enrollment count followed by a followed label.
 */
package com.telnelia.lwgk.ui.course.combo.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.telnelia.lwgk.R;
import com.telnelia.lwgk.entity.course.CourseGetHatListResp;
import com.telnelia.lwgk.ui.course.recommend.adapter.CourseBaseAdapter2;

public class ComboAdapter extends CourseBaseAdapter2 {  @Override
protected void convert(BaseViewHolder holder, CourseGetHatListResp.DataBean bean) {
  // The base runs first so the text set after it replaces any it wrote.
  super.convert(holder, bean);
  holder.setText(R.id.tv_baoming, bean.getEnrollment() + "已关注");
}
}
