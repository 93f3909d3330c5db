/*
 * Checks that JSON replies parse into the app's reply beans with the two parsers the screens use:
 * Gson for report replies and JSONIC for data-service replies. Each test feeds a literal reply and
 * reads it back through the bean getters. The last test also round-trips a decoded bean through
 * Java serialization, which only works if every bean reachable from that reply is Serializable.
 */
package cn.com.britevel.cre.wjbi.bean;

import com.google.gson.Gson;

import net.arnx.jsonic.JSON;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import cn.com.britevel.cre.wjbi.businessreport.bean.month.MonthHomeBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Replies of the two shapes the screens receive parse into the beans: Gson report replies and JSONIC data-service replies. */
public class ReplyBeansTest {
    @Test
    public void aReportReplyFillsItsTablesAndLeavesWhatIsMissingEmpty() {
        // The message is NODATA with code 0, yet data is still present and parsed, so reading the
        // tables does not depend on the message.
        MonthHomeBean bean = new Gson().fromJson("{\"code\":0,\"message\":\"NODATA\",\"data\":{\"areaTable\":{\"tableName\":\"区域\","
                + "\"body\":[{\"areaName\":\"华东\",\"netSales\":\"1,200\"},{\"areaName\":\"华南\",\"netSales\":\"980\"}]}}}", MonthHomeBean.class);

        assertEquals("NODATA", bean.getMessage());
        assertEquals(2, bean.getData().getAreaTable().getBody().size());
        assertEquals("980", bean.getData().getAreaTable().getBody().get(1).getNetSales());
        // areaCode is absent from the JSON but reads as an empty string, and headers is absent but
        // reads as an empty list, so the bean must give both a default instead of null.
        assertEquals("", bean.getData().getAreaTable().getBody().get(1).getAreaCode());
        assertTrue(bean.getData().getAreaTable().getHeaders().isEmpty());
    }

    @Test
    public void aDataServiceReplyDecodesIntoNestedJavaBeans() {
        DMListBean bean = JSON.decode("{\"result\":{\"flag\":true,\"msg\":\"\"},\"values\":[{\"data\":[{\"dmCode\":\"DM01\","
                + "\"bu_name\":\"华东\",\"dmStartDate\":\"20261201\"}]}]}", DMListBean.class);

        assertTrue(bean.getResult().getFlag());
        assertEquals("DM01", bean.getValues().get(0).getData().get(0).getDmCode());
        assertEquals("华东", bean.getValues().get(0).getData().get(0).getBu_name());
    }

    @Test
    public void aNewShopReplyDecodedAsItsScreenDoesSerializesWithItsShops() throws Exception {
        // The reply mixes a capitalised Values key with a nested shopvalue object keyed m18004;
        // both are read back after the serialization round trip.
        NewShopSevenDaysResult reply = JSON.decode("{\"result\":{\"flag\":true},\"Values\":[{\"shopcode\":\"204313\","
                + "\"shopvalue\":{\"m18004\":[{\"date\":\"12-14\",\"value\":\"86.5\"}]}}]}", NewShopSevenDaysResult.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // writeObject throws NotSerializableException if any nested bean reachable from the reply
        // is not Serializable.
        new ObjectOutputStream(bytes).writeObject(reply);

        NewShopSevenDaysResult copy = (NewShopSevenDaysResult) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertTrue(copy.getResult().getFlag());
        assertEquals("86.5", copy.getValues().get(0).getShopvalue().getM18004().get(0).getValue());
    }
}
