package adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ytmh.phone.tv.R;

import java.util.Locale;

import app.config.MembershipItem;

/**
 * The membership plans of the VIP page: the name, and the price with the days it buys.
 */
public final class VipShopAdapter extends BaseQuickAdapter<MembershipItem> {

    public VipShopAdapter() {
        super(R.layout.adapter_vip_shop);
    }

    @Override
    protected void convert(BaseViewHolder helper, MembershipItem item) {
        ((TextView) helper.getView(R.id.shop_name)).setText(item.name);
        ((TextView) helper.getView(R.id.shop_price)).setText(String.format(Locale.CHINA, "¥%.2f / %d天", item.price, item.days));
    }
}
