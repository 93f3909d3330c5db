/*
 * Issues a GET request through Volley and turns the response body into a string, inflating it
 * first when its first two bytes match the GZIP header. The same NetResponseListener is registered
 * as both the success and the error listener, and deliverResponse hands the decoded string
 * straight to it. Parse failures surface as a ParseError through the error path, including a body
 * too short to hold two header bytes. Parameters are built from the baseBean field, and numeric
 * levels of -1 are sent as empty strings.
 */
package cn.com.britevel.cre.wjbi.net;

import android.text.TextUtils;

import cn.com.britevel.cre.wjbi.bean.BaseBean;
import cn.com.britevel.cre.wjbi.utils.LogUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * 请求数据接口
 */
public class NetRequestExcute extends StringRequest {

	//请求参数
	private BaseBean baseBean;
	//自定义接口
	private Response.Listener<String> listener;

	/**
	 * 构造方法
	 * @param url 接口地址
	 * @param listener 监听事件
	 */
	public NetRequestExcute(String url, NetResponseListener listener) {
		// The listener acts as both the success and the error callback, so its onErrorResponse
		// receives network and parse failures.
		super(Method.GET, url, listener, listener);
		LogUtils.i("请求接口："+url );
		// 超时时间为1分钟，重试1次
		this.setRetryPolicy(new DefaultRetryPolicy(60 * 1000, 1, 1.0f));
		
		this.listener = listener;
	}

	@Override
	protected void deliverResponse(String response) {
		
		listener.onResponse(response);
	}

	/*
	 * (non-Javadoc)
	 * @see com.android.volley.Request#parseNetworkResponse(com.android.volley.NetworkResponse)
	 * 对返回数据进行转换处理，这里用于解析GZIP流
	 */	
	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		/*GZIP解压数据*/
		LogUtils.v("parseNetworkResponse:"+response.toString());
		try {
			//处理返回数据
			return Response.success(getRealString(response.data),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (Exception e) {
			// Any exception while parsing or reading cache headers returns an error response.
			return Response.error(new ParseError(e));
		}
	}
	
    /**
     * Joins the lines without separators, so line breaks in the body are dropped, and decodes with
     * the platform default charset. b must hold at least two bytes; a shorter array throws an
     * index exception, which parseNetworkResponse turns into a ParseError.
     */
    private String getRealString(byte[] b) {
		byte[] header = new byte[2];
		header[0] = b[0];
		header[1] = b[1];
		boolean ifgzipped = false;
		// 0x1f8b 为GZIP流的文件头
		if (getShort(header) == 8075) {
			ifgzipped = true;
		} else {
			ifgzipped = false;
		}
		StringBuilder sb = new StringBuilder();
		InputStream inputStream = new ByteArrayInputStream(b);
		try {
			if (ifgzipped) {
				// Wraps the same byte stream, so the finally block closes the GZIP stream and,
				// through it, the underlying array stream.
				inputStream = new GZIPInputStream(inputStream);
			}
			BufferedReader reader = new BufferedReader(
					new InputStreamReader(inputStream), 1000);
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
		} catch (Exception e) {
			// A read or decompression failure is passed on to the caller as an error.
			e.printStackTrace();
			throw new RuntimeException(e);
		} finally {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Combines the two bytes big-endian; only the second byte is masked to 0..255, while the first
	 * is shifted as a signed value.
	 */
	private int getShort(byte[] data) {
		return (data[0] << 8) | data[1] & 0xff;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.android.volley.Request#getHeaders()
	 * 设置请求头Header
	 */	
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		//设置请求头Content-Encoding为gzip
		Map<String, String> headers = new HashMap<String, String>();
		headers.put("Content-Encoding", "gzip");
		return headers;
	}

	/*
	 * (non-Javadoc)
	 * @see com.android.volley.toolbox.StringRequest#getParams()
	 * 设置请求参数
	 */	
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		Map<String, String> params = new HashMap<String, String>();
		
		if (!TextUtils.isEmpty(baseBean.getMeasureCode())) {	
			params.put("measureCode", baseBean.getMeasureCode());
		}
		// Level fields always appear in the map: -1 becomes an empty string and any other value
		// becomes its decimal text, so 2 gives "2". Text fields are added only when non-empty.
		params.put("dateLevel", baseBean.getDateLevel() == -1 ? "" : String.valueOf(baseBean.getDateLevel()));
		if (!TextUtils.isEmpty(baseBean.getStartDate())) {
			params.put("startDate", baseBean.getStartDate());
		}
		if (!TextUtils.isEmpty(baseBean.getEndDate())) {
			params.put("endDate", baseBean.getEndDate());
		}
		params.put("shopLevel", baseBean.getShopLevel() == -1 ? "" : String.valueOf(baseBean.getShopLevel()));
		if (!TextUtils.isEmpty(baseBean.getShopValue())) {
			params.put("shopValue", baseBean.getShopValue());
		}
		params.put("goodsLevel", baseBean.getGoodsLevel() == -1 ? "" : String.valueOf(baseBean.getGoodsLevel()));
		if (!TextUtils.isEmpty(baseBean.getGoodsValue())) {
			// The goods value is sent under the key goodsCode, while the log below labels it
			// goodsValue.
			params.put("goodsCode", baseBean.getGoodsValue());
		}
		params.put("formatLevel", baseBean.getFormatLevel() == -1 ? "" : String.valueOf(baseBean.getFormatLevel()));
		if (!TextUtils.isEmpty(baseBean.getFormatValue())) {
			params.put("formatValue", baseBean.getFormatValue());
		}
		LogUtils.i("请求参数："+
				"measureCode="+baseBean.getMeasureCode()
				+"&dateLevel="+baseBean.getDateLevel()				
				+"&startDate="+baseBean.getStartDate()
				+"&endDate="+baseBean.getEndDate()
				+"&shopLevel="+baseBean.getShopLevel()
				+"&shopValue="+baseBean.getShopValue()
				+"&goodsLevel="+baseBean.getGoodsLevel()
				+"&goodsValue="+baseBean.getGoodsValue()
				+"&formatLevel="+baseBean.getFormatLevel()
				+"&formatValue="+baseBean.getFormatValue());
		return params;
	}

}
