/*
 * Builds an Alipay mobile payment order string, signs it with the merchant RSA key, and hands it
 * to the SDK's PayTask on a new thread. The outcome is then reported on the thread that owns
 * mHandler. alipay() runs getOrderInfo, then sign, then URL-encodes the signature and appends the
 * sign and sign_type pairs. The worker thread posts the SDK's raw result string back as an
 * SDK_PAY_FLAG message, which the handler turns into a toast and, only for status 9000, a call to
 * the listener set through setPayStatus. check() follows the same thread-then-message path for the
 * account query, while getSDKVersion() calls PayTask directly on the caller's thread.
 */
package com.renvelor.sport.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.renvelor.sport.base.BaseActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Alipay {
	//商户PID
	public static final String PARTNER = "YOUR_PARTNER_ID";
	//商户收款账号
	public static final String SELLER = "pay@shop.example";
	//商户（RSA）私钥
	public static final String RSA_PRIVATE = "YOUR_RSA_PRIVATE_KEY";
	//支付宝（RSA）公钥
	public static final String RSA_PUBLIC = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDDZEIKiFiqwZmm5YzdqS3R0e3Ge2AVyMObqbWGp867yaE2i8pJD7DZN/dLJplji0RDC8nOpGR9E4hmIloQ6GE63G0yfD/kSt0LUu/idK9gOWWExQvp05lcS/0WXWFGwiKmlBB5NpKHoaKxtBzG5wrACub9yBs4Y/HTBalrV69DiwIDAQAB";
	
	/**
	 * 支付成功回调
	 */
	public interface AliPayStatus {
		
		/**
		 * Called on mHandler's thread only when the SDK reports status 9000; status 8000 and every
		 * other status show a toast without calling it.
		 */
		public void aliPaySuccess();
	}
	
	/**
	 * Used as the Context for every toast and passed to each PayTask built here.
	 */
	private BaseActivity activity;
	/**
	 * Built with Handler's no-argument constructor, so it binds to the Looper of the thread that
	 * constructs this Alipay object. Construct it on a thread that has a Looper, normally the main
	 * thread, so the toasts and the callback run there.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SDK_PAY_FLAG:
			{

				// msg.obj is the raw string returned by PayTask.pay. PayResult parses it into the
				// status and result values read below.
				PayResult payResult = new PayResult((String) msg.obj);
				Log.d("", "====="+payResult);
				String resultInfo = payResult.getResult();// 同步返回需要验证的信息				
				String resultStatus = payResult.getResultStatus();
				// 判断resultStatus 为9000则代表支付成功
				if (TextUtils.equals(resultStatus, "9000")) {
					// 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
					Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT)
							.show();
					if(payStatus != null){
						payStatus.aliPaySuccess();
					}
				} else if(TextUtils.equals(resultStatus, "8000")){
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					Toast.makeText(activity, "支付结果确认中", Toast.LENGTH_SHORT)
							.show();

				} else {
					// 该笔订单真实的支付结果，需要依赖服务端的异步通知。
					Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT)
							.show();

				}
				break;
			}
			// msg.obj is the boxed Boolean from checkAccountIfExist, so the toast ends in true or
			// false.
			case SDK_CHECK_FLAG: {
				Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
						.show();
				break;
			}
			default:
				break;
			}
		};
	};
	/**
	 * Message codes that tell the handler which background call produced a message; each runnable
	 * puts exactly one of them in msg.what.
	 */
	private static final int SDK_PAY_FLAG = 1;
	private static final int SDK_CHECK_FLAG = 2;
	
	/**
	 * Optional listener; while it is null, a successful payment only shows the toast.
	 */
	private AliPayStatus payStatus;
	
	/**
	 * 
	 * @param activity 启动支付的activity
	 */
	public Alipay(BaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	/**
	 * The handler reads this field when the SDK result arrives, so set it before calling alipay()
	 * to be sure of receiving the success callback.
	 */
	public void setPayStatus(AliPayStatus payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * call alipay sdk pay. 调用SDK支付
	 * 
	 */
	public void alipay(String payName, String payMessage, String payPrice,String payid) {
		// 订单
		String orderInfo = getOrderInfo(payName, payMessage, payPrice,payid);

		// 对订单做RSA 签名
		String sign = sign(orderInfo);
		// Every Java platform must support UTF-8, so the catch branch is not reached in practice;
		// if it were, the unencoded signature would be used.
		try {
			// 仅需对sign 做URL编码
			sign = URLEncoder.encode(sign, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// 完整的符合支付宝参数规范的订单信息
		final String payInfo = orderInfo + "&sign=\"" + sign + "\"&"
				+ getSignType();

		// payInfo is orderInfo followed by &sign="<encoded signature>"&sign_type="RSA". It is
		// final so that this anonymous runnable can capture it.
		Runnable payRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask alipay = new PayTask(activity);
				// 调用支付接口
				String result = alipay.pay(payInfo);

				// The result is handed back through mHandler rather than acted on here, because
				// this code runs on payThread and the toasts and listener call belong on the
				// handler's thread.
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * check whether the device has authentication alipay account.
	 * 查询终端设备是否存在支付宝认证账户
	 * 
	 */
	public void check(View v) {
		// Runs the account query on its own thread, as alipay() does, and reports the answer
		// through an SDK_CHECK_FLAG message.
		Runnable checkRunnable = new Runnable() {

			@Override
			public void run() {
				// 构造PayTask 对象
				PayTask payTask = new PayTask(activity);
				// 调用查询接口，获取查询结果
				boolean isExist = payTask.checkAccountIfExist();

				Message msg = new Message();
				msg.what = SDK_CHECK_FLAG;
				msg.obj = isExist;
				mHandler.sendMessage(msg);
			}
		};

		Thread checkThread = new Thread(checkRunnable);
		checkThread.start();

	}

	/**
	 * get the sdk version. 获取SDK版本号
	 * 
	 */
	public void getSDKVersion() {
		// Unlike alipay() and check(), this runs on the caller's thread, and the toast needs that
		// thread to have a Looper.
		PayTask payTask = new PayTask(activity);
		String version = payTask.getVersion();
		Toast.makeText(activity, version, Toast.LENGTH_SHORT).show();
	}

	/**
	 * create the order info. 创建订单信息
	 * 
	 */
	public String getOrderInfo(String subject, String body, String price,String payid) {
		// 签约合作者身份ID
		String orderInfo = "partner=" + "\"" + PARTNER + "\"";

		// 签约卖家支付宝账号
		orderInfo += "&seller_id=" + "\"" + SELLER + "\"";

		// 商户网站唯一订单号
		orderInfo += "&out_trade_no=" + "\"" + payid + "\"";

		// 商品名称
		orderInfo += "&subject=" + "\"" + subject + "\"";

		// 商品详情
		orderInfo += "&body=" + "\"" + body + "\"";

		// 商品金额
		orderInfo += "&total_fee=" + "\"" + price + "\"";

		// 服务器异步通知页面路径
		orderInfo += "&notify_url=" + "\"" + "http://notify.example/index.php?s=/Api/Run/pay_notify.html" + "\"";

		// 服务接口名称， 固定值
		orderInfo += "&service=\"mobile.securitypay.pay\"";

		// 支付类型， 固定值
		orderInfo += "&payment_type=\"1\"";

		// 参数编码， 固定值
		orderInfo += "&_input_charset=\"utf-8\"";

		// 设置未付款交易的超时时间
		// 默认30分钟，一旦超时，该笔交易就会自动被关闭。
		// 取值范围：1m～15d。
		// m-分钟，h-小时，d-天，1c-当天（无论交易何时创建，都在0点关闭）。
		// 该参数数值不接受小数点，如1.5h，可转换为90m。
		orderInfo += "&it_b_pay=\"30m\"";

		// 支付宝处理完请求后，当前页面跳转到商户指定页面的路径，可空
		orderInfo += "&return_url=\"m.alipay.com\"";

		// Every value is wrapped in double quotes and the pairs are joined by & in a fixed order.
		// This exact string is what sign() signs and what payInfo starts with, so a change to it
		// after signing would no longer match the signature.
		return orderInfo;
	}

	/**
	 * get the out_trade_no for an order. 生成商户订单号，该值在商户端应保持唯一（可自定义格式规范）
	 * 
	 */
	public String getOutTradeNo() {
		// Combines ten characters of month, day and time with the decimal digits of a random int,
		// then cuts the result to 15 characters. For example, at 03-15 14:25:30 with nextInt()
		// returning 1234567890, the key is 0315142530 plus 12345, giving 031514253012345. A
		// negative int puts a minus sign among those five characters.
		SimpleDateFormat format = new SimpleDateFormat("MMddHHmmss",
				Locale.getDefault());
		Date date = new Date();
		String key = format.format(date);

		Random r = new Random();
		key = key + r.nextInt();
		key = key.substring(0, 15);
		Log.d("", "key===================" + key);
		return key;
	}

	/**
	 * sign the order info. 对订单信息进行签名
	 * 
	 * @param content
	 *            待签名订单信息
	 */
	public String sign(String content) {
		// Delegates to SignUtils with the merchant private key; alipay() URL-encodes the result
		// before appending it.
		return SignUtils.sign(content, RSA_PRIVATE);
	}

	/**
	 * get the sign type we use. 获取签名方式
	 * 
	 */
	public String getSignType() {
		// Must name the algorithm that sign() uses; it is the last pair appended to payInfo.
		return "sign_type=\"RSA\"";
	}


}
