package cn.com.britevel.cre.wjbi.businessreport.ui.activity.current.stores

import android.view.View
import android.widget.TextView
import cn.com.britevel.cre.wjbi.R
import cn.com.britevel.cre.wjbi.activity.BaseActivity
import cn.com.britevel.cre.wjbi.businessreport.bean.store.NewShopBean
import cn.com.britevel.cre.wjbi.view.DoughnutView
import com.britevel.crv.mc.ui.activity.main.BusinessBaseContract
import com.jzxiang.pickerview.listener.OnDateSetListener

/**
 * Only the new-shop binding is shown in this file. It depends on the listener and contract
 * interfaces only through the class declaration.
 */
class BusinessStoreActivity: BaseActivity(), OnDateSetListener, BusinessBaseContract.View,
    BusinessStoreContract.View {

    /**
     * Must be assigned before showNewShopDatas runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contentView: View

    // Binds the new-shop figures from a response to the text and doughnut views on screen.
    fun showNewShopDatas(issue: NewShopBean) {
                // 新店
                val newShop = issue.data
                // Each !! throws NullPointerException if data or the nested object is null. Views
                // bound before the throw keep their new text, and the rest keep their old text.
                contentView.findViewById<TextView>(R.id.lls).text = newShop?.mellonDayCrvMartAppDataVO!!.browseQty
                contentView.findViewById<TextView>(R.id.xzs).text = newShop?.mellonDayCrvMartAppDataVO!!.downloadQty
                contentView.findViewById<TextView>(R.id.zhl).text = newShop?.mellonDayCrvMartAppDataVO!!.transformRate
                contentView.findViewById<TextView>(R.id.bks).text = newShop?.mellonDayCrvMartAppDataVO!!.memberBoundQty
                contentView.findViewById<TextView>(R.id.fgl).text = newShop?.mellonDayCrvMartAppDataVO!!.repeatPurchaseRate
                contentView.findViewById<TextView>(R.id.new_shop_updateTime).text = newShop?.date!!.selectDate
                contentView.findViewById<TextView>(R.id.new_shop_ljxs_number).text = newShop?.netSales!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kl).text = newShop?.cashRegister!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kd).text = newShop?.salesMarginRate!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kll).text = newShop?.totalPassengerFlow!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kdj_num).text = newShop?.totalCustomerOrderPrice!!.value
                contentView.findViewById<TextView>(R.id.new_shop_kcje).text = newShop?.netInventory!!.value
                contentView.findViewById<TextView>(R.id.new_shop_zzts).text = newShop?.inventoryDaysOfTurnover!!.value

                // Drops the last character of the reached value before parsing it as a Float, so
                // "85.5%" gives 85.5f. An empty value throws StringIndexOutOfBoundsException, and
                // text that is not a number once trimmed this way throws NumberFormatException.
                contentView.findViewById<DoughnutView>(R.id.new_shop_doughnutView).setValue(newShop!!.netSalesBudgetReached.value!!.substring(0, newShop.netSalesBudgetReached!!.value!!.length - 1).toFloat())

                // No null-safe calls are needed from here on, because newShop is smart-cast to
                // non-null after the newShop!! above.
                contentView.findViewById<TextView>(R.id.selfCashRegister).text = newShop.selfCashRegister.tranValue
                contentView.findViewById<TextView>(R.id.selfCashRegister2).text = newShop.selfCashRegister.tranAmount
                contentView.findViewById<TextView>(R.id.selfCashRegister3).text = newShop.selfCashRegister.atv
                contentView.findViewById<TextView>(R.id.facePurchasing).text = newShop.facePurchasing.tranValue
                contentView.findViewById<TextView>(R.id.facePurchasing2).text = newShop.facePurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.facePurchasing3).text = newShop.facePurchasing.atv
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing).text = newShop.smallProgramPurchasing.tranValue
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing2).text = newShop.smallProgramPurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.smallProgramPurchasing3).text = newShop.smallProgramPurchasing.atv
                contentView.findViewById<TextView>(R.id.crvAppPurchasing).text = newShop.crvAppPurchasing.tranValue
                contentView.findViewById<TextView>(R.id.crvAppPurchasing2).text = newShop.crvAppPurchasing.tranAmount
                contentView.findViewById<TextView>(R.id.crvAppPurchasing3).text = newShop.crvAppPurchasing.atv
                contentView.findViewById<TextView>(R.id.o2oCrvApp).text = newShop.o2oCrvApp.tranValue
                contentView.findViewById<TextView>(R.id.o2oCrvApp2).text = newShop.o2oCrvApp.tranAmount
                contentView.findViewById<TextView>(R.id.o2oCrvApp3).text = newShop.o2oCrvApp.atv
                contentView.findViewById<TextView>(R.id.o2oJDArrives).text = newShop.o2oJDArrives.tranValue
                contentView.findViewById<TextView>(R.id.o2oJDArrives2).text = newShop.o2oJDArrives.tranAmount
                contentView.findViewById<TextView>(R.id.o2oJDArrives3).text = newShop.o2oJDArrives.atv
                contentView.findViewById<TextView>(R.id.o2oMeituan).text = newShop.o2oMeituan.tranValue
                contentView.findViewById<TextView>(R.id.o2oMeituan2).text = newShop.o2oMeituan.tranAmount
                contentView.findViewById<TextView>(R.id.o2oMeituan3).text = newShop.o2oMeituan.atv
                contentView.findViewById<TextView>(R.id.freshFoodOrdering).text = newShop.freshFoodOrdering.tranValue
                contentView.findViewById<TextView>(R.id.freshFoodOrdering2).text = newShop.freshFoodOrdering.tranAmount
                contentView.findViewById<TextView>(R.id.freshFoodOrdering3).text = newShop.freshFoodOrdering.atv
                // The o2oelm views read from the hungry field, so the view ids and field names do
                // not match here.
                contentView.findViewById<TextView>(R.id.o2oelm).text = newShop.hungry.tranValue
                contentView.findViewById<TextView>(R.id.o2oelm2).text = newShop.hungry.tranAmount
                contentView.findViewById<TextView>(R.id.o2oelm3).text = newShop.hungry.atv

    }
}
