/*
 * Robolectric tests that drive the app end to end against a local stub HTTP server fed from a JSON
 * data file, checking the screens reached, toasts, dialogs and what lands in the app's SQLite
 * tables. Before each test the app is pointed at a server through the api_url system property, and
 * credentials are planted with App.setmLocalUser before launch.
 */
package com.raltedex.businessclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltedex.businessclient.activity.Biz_couponActivity;
import com.raltedex.businessclient.activity.Biz_tuanType1_DetailActivity;
import com.raltedex.businessclient.activity.LoginActivity;
import com.raltedex.businessclient.activity.MainActivity;
import com.raltedex.businessclient.activity.R;
import com.raltedex.businessclient.adapter.Biz_couponAdapter;
import com.raltedex.businessclient.application.App;
import com.raltedex.businessclient.customview.ClearEditText;
import com.raltedex.businessclient.dao.LocalUserModelDao;
import com.raltedex.businessclient.model.Biz_couponModel;
import com.raltedex.businessclient.model.LocalUserModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import stubhost.Launcher;
import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {

	/**
	 * Started once and reused by every test in the class, since the field is static.
	 */
	private static HttpServer server = null;

	@Before
	public void pointAtServer() throws Exception {
		if (server == null) {
			// Port 0 lets the system pick a free port, which setServer reads back.
			server = ApiServer.start(0, Paths.get("stubs/server/data.json"));
		}
		// Repeated before every test because some tests point api_url elsewhere.
		setServer(server);
	}

	private static void setServer(HttpServer api) {
		System.setProperty("api_url", "http://127.0.0.1:" + api.getAddress().getPort() + "/sjmapi/index.php");
	}

	private static Activity startAs(String email, String pwd) throws Exception {
		LocalUserModel user = new LocalUserModel();
		user.setBiz_email(email);
		user.setBiz_pwd(pwd);
		// Setting the user also writes it to local_user, so the launch finds a stored account.
		App.getApp().setmLocalUser(user);
		return Launcher.start();
	}

	/** The first row that the query finds in the app's database, or null. */
	private static String firstRow(String sql) {
		SQLiteDatabase db = App.getApp().openOrCreateDatabase("businessclient.db", 0, null);
		Cursor cursor = db.rawQuery(sql, null);
		// Joins the first and last column of the first row; a one-column query repeats its value,
		// so x becomes x x.
		String row = cursor.moveToFirst() ? cursor.getString(0) + " " + cursor.getString(cursor.getColumnCount() - 1) : null;
		cursor.close();
		db.close();
		return row;
	}

	private static String storedRow() {
		// Gives the stored email and password, as written to the table, separated by a space.
		return firstRow("SELECT biz_email, biz_pwd FROM local_user");
	}

	@Test
	public void startWithoutUserStoresInitAndOpensLoginAfterUpgradeToast() throws Exception {
		// With no stored user the launch ends on login, after the init response has been saved and
		// the upgrade check has run against the shared data file.
		assertTrue(Launcher.start() instanceof LoginActivity);
		assertTrue(firstRow("SELECT content FROM init_act").contains("初始化成功"));
		assertTrue(ShadowToast.showedToast("发现新版本2.0,请更新"));
	}

	@Test
	public void upgradeToastOnlyForNewerVersion() throws Exception {
		Path data = Files.createTempFile("data", ".json");
		Files.writeString(data, "{\"version\": {\"serverVersion\": 1, \"android_upgrade\": \"up\"}, \"accounts\": []}");
		// This test's own server reports version 1, which must not count as newer than the app.
		setServer(ApiServer.start(0, data));
		Launcher.start();
		assertFalse(ShadowToast.showedToast("up"));
	}

	@Test
	public void startWithStoredUserLogsInAgainAndShowsDeals() throws Exception {
		Activity screen = startAs("shop@example.com", "123456");
		assertTrue(screen instanceof MainActivity);
		// The planted user had only email and password, so the supplier name must come from the
		// server's reply.
		assertEquals("小城饭店", LocalUserModelDao.queryModel().getSupplier_name());
		assertTrue(Launcher.texts(screen).containsAll(Arrays.asList("双人套餐", "4.5", "12条评论", "3条未读", "四人火锅")));
		// A type 1 title must be absent while the first tab is selected.
		assertFalse(Launcher.texts(screen).contains("午市自助"));
	}

	@Test
	public void refusedStoredLoginClearsUserAndOpensLogin() throws Exception {
		// A wrong stored password ends on login with the user removed both from memory and from
		// local_user.
		assertTrue(startAs("shop@example.com", "old") instanceof LoginActivity);
		assertNull(App.getApp().getmLocalUser());
		assertNull(storedRow());
	}

	@Test
	public void serverDownOrNoNetworkOpensLoginOnce() throws Exception {
		// Points at a port expected to refuse connections, so requests fail.
		System.setProperty("api_url", "http://127.0.0.1:1/sjmapi/index.php");
		Activity login = Launcher.start();
		assertTrue(login instanceof LoginActivity);
		assertNull(Launcher.step(login, "tap", "act_login_ll_back"));
		assertTrue(ShadowToast.showedToast("错误:网络请求异常!"));
		// Even valid stored credentials end on login when the request fails.
		assertTrue(startAs("shop@example.com", "123456") instanceof LoginActivity);
		ConnectivityManager manager = (ConnectivityManager) App.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the launch still ends on login, and the latest toast is the
		// no-network message.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertTrue(Launcher.start() instanceof LoginActivity);
		assertEquals("当前网络不可用!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void loginChecksFieldsThenStoresUserEncrypted() throws Exception {
		Activity screen = Launcher.start();
		Launcher.step(screen, "type", "act_login_et_username", "shop@example.com");
		Launcher.step(screen, "tap", "act_login_btn_login");
		// Only one field is filled, so the empty-field toast appears and no loading dialog opens.
		assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
		Launcher.step(screen, "type", "act_login_et_password", "bad");
		// A wrong password keeps the same login instance in front and stores nothing.
		assertSame(screen, Launcher.step(screen, "tap", "act_login_btn_login"));
		assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(storedRow());
		Launcher.step(screen, "type", "act_login_et_password", "123456");
		assertTrue(Launcher.step(screen, "tap", "act_login_btn_login") instanceof MainActivity);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Neither plain value may appear in the row, while queryModel still decrypts the password
		// back.
		assertFalse(storedRow().contains("shop@example.com") || storedRow().contains("123456"));
		assertEquals("123456", LocalUserModelDao.queryModel().getBiz_pwd());
	}

	@Test
	public void clearIconShowsWithTextAndClearsWhenTapped() throws Exception {
		ClearEditText field = Launcher.start().findViewById(R.id.act_login_et_username);
		assertNull(field.getCompoundDrawables()[2]);
		field.setText("abc");
		// x of 1 lies left of the icon region, so the text stays and the icon shown by setText
		// remains.
		field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 5, 0));
		assertNotNull(field.getCompoundDrawables()[2]);
		// x of width minus 1 falls in the right padding holding the icon, so the text clears and
		// the icon hides.
		field.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 1, 5, 0));
		assertEquals("", field.getText().toString());
		assertNull(field.getCompoundDrawables()[2]);
	}

	@Test
	public void dealToDetailToCoupons() throws Exception {
		// Tab 2 shows the type 1 list and hides type 0 titles.
		Activity main = Launcher.step(startAs("shop@example.com", "123456"), "tap", "act_main_tv_tab2");
		assertTrue(Launcher.texts(main).containsAll(Arrays.asList("午市自助", "下午茶")));
		assertFalse(Launcher.texts(main).contains("双人套餐") || Launcher.texts(main).contains("咖啡双人券"));
		View row = ((ListView) main.findViewById(R.id.act_main_lv_type1)).getChildAt(0);
		// The first row's image must already be loaded and posted back once the step returns.
		assertNotNull(((ImageView) row.findViewById(R.id.fragtab2_listitem_iv_img)).getDrawable());
		Activity detail = Launcher.step(main, "row", "act_main_lv_type1", "0");
		assertTrue(detail instanceof Biz_tuanType1_DetailActivity);
		assertTrue(Launcher.texts(detail).containsAll(Arrays.asList("午市自助", "总消费: 2", "上线时间： 2026-10-15")));
		Activity coupons = Launcher.step(detail, "tap", "act_biztuantype1detail_rl");
		assertTrue(coupons instanceof Biz_couponActivity);
		assertTrue(Launcher.texts(coupons).containsAll(Arrays.asList("880001", "5521", "2026-12-01 12:30", "880002")));
		// Back on each screen returns to the same earlier instance, not a new one.
		assertSame(detail, Launcher.step(coupons, "tap", "act_bizcoupon_ll_back"));
		assertSame(main, Launcher.step(detail, "tap", "act_biztuantype1detail_ll_back"));
		coupons = Launcher.step(Launcher.step(main, "row", "act_main_lv_type1", "1"), "tap", "act_biztuantype1detail_rl");
		// The second deal has no coupons, so the list is empty.
		assertEquals(0, ((ListView) coupons.findViewById(R.id.act_bizcoupon_lv)).getCount());
	}

	@Test
	public void mainRequestRefusedForStoredUserOpensLogin() throws Exception {
		Activity screen = Launcher.start();
		// An empty user carries no credentials; the main screen's list requests are refused, which
		// must lead back to login and clear the user.
		App.getApp().setmLocalUser(new LocalUserModel());
		screen.startActivity(new Intent(screen, MainActivity.class));
		assertTrue(Launcher.settle() instanceof LoginActivity);
		assertNull(App.getApp().getmLocalUser());
	}

	@Test
	public void adapterGivesNullPastTheEndAndRebindsARecycledRow() {
		Biz_couponModel first = new Biz_couponModel();
		first.setSn("1");
		Biz_couponModel second = new Biz_couponModel();
		second.setSn("2");
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		Biz_couponAdapter adapter = new Biz_couponAdapter(Arrays.asList(first, second), activity);
		// Position 2 is past the end of a two-item list.
		assertNull(adapter.getItem(2));
		View row = adapter.getView(0, null, null);
		// Passing the first row back as convertView must reuse it and rebind its text to the
		// second item.
		assertSame(row, adapter.getView(1, row, null));
		assertEquals("2", ((TextView) row.findViewById(R.id.act_bizcouponlistitem_tv_sn)).getText().toString());
	}
}
