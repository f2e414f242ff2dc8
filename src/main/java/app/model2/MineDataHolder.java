/*
 * Holds a MinePageInfoBean.DataBean in one public field, which is null until assigned.
 */
package app.model2;

import com.solroto.clean.ui.main.bean.MinePageInfoBean;

/*
 * MineDataHolder 用于持有用户信息数据。
 */
public class MineDataHolder {

    public MinePageInfoBean.DataBean dataBean;
}
