package com.jalrera.pack.wechatshot.service;

import android.accessibilityservice.AccessibilityService;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.jalrera.pack.wechatshot.R;
import com.jalrera.pack.wechatshot.dao.AccountStore;
import com.jalrera.pack.wechatshot.entity.Account;
import com.jalrera.pack.wechatshot.task.CancelableTask;
import com.jalrera.pack.wechatshot.task.TaskRunner;
import com.jalrera.pack.wechatshot.util.AppConstants;
import com.jalrera.pack.wechatshot.util.FileUtils;
import com.jalrera.pack.wechatshot.util.PrefsHelper;
import com.jalrera.pack.wechatshot.views.floatview.FloatWindowManager;
import com.jalrera.pack.wechatshot.views.floatview.ToastWindowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoService extends AccessibilityService {

	public static boolean nearbyGreetRunning;
	public static boolean likeRunning;
	public static boolean commentRunning;
	public static boolean addFriendRunning;
	public static boolean addFriendActive;

	public static int maxLikeCount;
	public static int maxCommentCount;
	public static int maxFreeAddCount = 10;

	public static String greetingText = "你好";
	public static String testMessage = "ceshi";
	public static String commentText = "。。。";
	public static boolean foundCircle = false;

	private ToastWindowManager finishDialog;
	private ToastWindowManager chatHintDialog;

	private String targetUserName;
	private int nearbyCount;
	private int likeCount;
	private int sentCommentCount;

	private int addCount;
	private int nearbyPage = 1;
	private int friendsPage = 1;
	private int realAddCount;
	private int nearbyState = -1;
	private int addState = -1;
	private String lastClassName = "";
	private String currentClassName;
	private String[] userNameIds = new String[] { "com.tencent.mm:id/apv", "com.tencent.mm:id/as6",
			"com.tencent.mm:id/aul" };
	private String[] moreButtonIds = new String[] { "com.tencent.mm:id/dao", "com.tencent.mm:id/dg4",
			"com.tencent.mm:id/dlj" };
	private String[] likeListIds = new String[] { "com.tencent.mm:id/d_m", "com.tencent.mm:id/df4",
			"com.tencent.mm:id/dkm" };
	private String[] likerNameIds = new String[] { "com.tencent.mm:id/dea", "com.tencent.mm:id/djz",
			"com.tencent.mm:id/dpp" };
	private String[] commentButtonIds = new String[] { "com.tencent.mm:id/d_p", "com.tencent.mm:id/df7",
			"com.tencent.mm:id/dkp" };
	private String[] commentEntryIds = new String[] { "com.tencent.mm:id/iw" };
	private String[] loadMoreIds = new String[] { "com.tencent.mm:id/ci7" };
	private String[] friendListIds = new String[] { "com.tencent.mm:id/d92" };
	private String[] nearbyListIds = new String[] { "com.tencent.mm:id/d97" };
	private String[] sendButtonIds = new String[] { "com.tencent.mm:id/cnv" };
	private String[] spareIds = new String[] { "com.tencent.mm:id/iw" };
	int counter = 0;
	/**
	 * 当前查找到的节点列表
	 */

	private List<AccessibilityNodeInfo> nodeList = new ArrayList<>();
	private ArrayList<Integer> clickedTops = new ArrayList<>();
	List<AccessibilityNodeInfo> entryNodes = null;

	// 交互事件监听
	@Override
	public void onAccessibilityEvent(AccessibilityEvent event) {
		if (finishDialog != null) {
			finishDialog.dismiss();
		}
		if (chatHintDialog != null) {
			chatHintDialog.dismiss();
		}
		int eventType = event.getEventType();
		event.getAction();
		int des = event.describeContents();
		System.out.println("对话框显示了dbg-----eventType==" + event + "--source==" + event.getSource() + "---des=" + des);
		// 当窗口显示的时候
		if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && isFloatWindowEnabled()
				&& event.isFullScreen()) {
			String pkName = event.getPackageName().toString();
			FloatWindowManager fwm = FloatWindowManager.getInstance(this);
			// 当发生窗口状态变化的时候弹出浮动框
			if (pkName.contains("com.tencent.mm")) {
				if (!fwm.isShowing() && (nearbyGreetRunning || commentRunning || likeRunning)) {
					System.out.println("对话框显示了");
					FloatWindowManager.refreshView();
				} else {
					System.out.println("对话框显示了已经显示了");
				}
			} // 消失
			else {
				System.out.println("对话框显示了消失了===" + pkName);
				fwm.hide();
			}
			System.out.println("dbg----类名" + event.getClassName().toString() + "---" + addFriendRunning);
			if (addFriendRunning) {
				waitForChatPage();
			}
			PrefsHelper.getInstance().putString("current_class_name", event.getClassName().toString());
		}

		if (nearbyGreetRunning) {

			currentClassName = event.getClassName().toString();
			if (currentClassName.equals(lastClassName)) {
				return;
			} else {
				lastClassName = currentClassName;
				// 进入微信首页，开始自动查找附近的人，然后打招呼
				if (eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
						&& event.getClassName().equals("com.tencent.mm.ui.LauncherUI")) {
					nearbyCount = 0;
					clickNodeByText("发现");
					clickTextAfterDelay(1000, "附近的人");
				}
				// NearbyFriendsUI
				else if (event.getClassName().equals("com.tencent.mm.plugin.nearby.ui.NearbyFriendsUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					handleNearbyPage();
				}
				// 详细页面
				else if (event.getClassName().equals("com.tencent.mm.plugin.profile.ui.ContactInfoUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					System.out.println("dbg----详情资料页面");
					handleProfileDetail();

				}
				// 打招呼界面
				else if (event.getClassName().equals("com.tencent.mm.ui.contact.SayHiEditUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					System.out.println("dbg----打招呼页面");
					nearbyState = 1;
					pasteAndSend(greetingText);
					clickNodeByText("发送");
				}

			}
		}

		if (likeRunning) {

			AccessibilityNodeInfo rootNodeInfo = getRootInActiveWindow();
			if (rootNodeInfo == null) {
				return;
			}
			nodeList = findMoreButtons(rootNodeInfo);
			if (nodeList != null && nodeList.size() != 0) {
				pickTargetForLike(rootNodeInfo);
			}

		}

		if (commentRunning) {
			// 查找更多按钮节点
			AccessibilityNodeInfo rootNodeInfo = getRootInActiveWindow();
			if (rootNodeInfo == null) {
				return;
			}
			nodeList = findMoreButtons(rootNodeInfo);
			if (nodeList != null && nodeList.size() != 0) {
				pickTargetUser(rootNodeInfo);
			}

		}

		if (addFriendActive) {

			currentClassName = event.getClassName().toString();
			if (currentClassName.equals(lastClassName)) {
				return;
			} else {
				lastClassName = currentClassName;
				if (event.getClassName().equals("com.tencent.mm.ui.SingleChatInfoUI")) {
					showChatHint();
					addFriendActive = false;
				} else if (event.getClassName().equals("com.tencent.mm.chatroom.ui.ChatroomInfoUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					System.out.println("dbg----frineds--聊天信息页面count----" + addCount);
					processAddFriends(getRootInActiveWindow());

				}
				// 详细页面
				else if (event.getClassName().equals("com.tencent.mm.plugin.profile.ui.ContactInfoUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					System.out.println("dbg----frineds--详细资料页面");
					handleProfilePage();

				}
				// 打招呼界面
				else if (event.getClassName().equals("com.tencent.mm.plugin.profile.ui.SayHiWithSnsPermissionUI")
						&& eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
					System.out.println("dbg----打招呼页面");
					addState = 1;
					pasteAndSend(testMessage);
					clickNodeByText("发送");

				}
			}
		}

	}

	private void processAddFriends(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> nearbyUsersList = null;
		System.out.println("dbg----list.size==0聊天信息界面" + addCount);
		addState = 0;
		AccessibilityNodeInfo root = getRootInActiveWindow();
		int i = 0;
		while (root == null && i++ < 100) {
			root = getRootInActiveWindow();
		}

		if (root == null) {
			return;
		} else {
			Account account = AccountStore.getInstance().findDefault();
			if (account.getSvipLevel() == 0 && realAddCount == maxFreeAddCount) {
				System.out.println("dbg---friends--免费次数完了哈readcount = " + realAddCount);
				finishAddFriendTask();
				return;
			}
			// 依次点击列表中的用户
			nearbyUsersList = findNearbyUsers();
			List<AccessibilityNodeInfo> friendList = findFriendList();
			if (nearbyUsersList.size() == 0) {
				System.out.println("dbg---friend不在正确的辽阳信息页面");
				return;
			} else {
				System.out.println(
						"TESTdbg--listsize--" + nearbyUsersList.size() + "--friendsCount--" + addCount + "--page--" + friendsPage);
				if (addCount < nearbyUsersList.size() * friendsPage) {

					nearbyUsersList.get(addCount % nearbyUsersList.size()).performAction(AccessibilityNodeInfo.ACTION_CLICK);
					nearbyUsersList.get(addCount % nearbyUsersList.size()).getParent()
							.performAction(AccessibilityNodeInfo.ACTION_CLICK);

				} else if (addCount >= nearbyUsersList.size() * friendsPage && nearbyUsersList.size() == friendList.size()) {

					System.out.println("dbg----test---list.size" + nearbyUsersList.size() + "---childcount" + root.getChild(0).getChildCount()
							+ "classname==" + root.getChild(0).getClassName() + "--" + root.getClassName() + "dd=="
							+ root.getChild(0).getChild(0).getClassName());
					// 滚动到下一页
					List<AccessibilityNodeInfo> loadMore = null;
					for (int k = 0; k < loadMoreIds.length; k++) {
						loadMore = rootNode.findAccessibilityNodeInfosByViewId(loadMoreIds[k]);
						if (loadMore != null && loadMore.size() != 0) {
							break;
						}
					}
					if (loadMore == null || loadMore.size() == 0) {
						return;
					}

					loadMore.get(0).getParent().performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);
					++friendsPage;
					System.out.println("dbg----加载的有点多" + friendsPage);
					openProfileAsync();

				} else if (addCount >= nearbyUsersList.size() * friendsPage) {

					System.out.print("添加好友任务已经完成count ==" + addCount);
					addFriendActive = false;
					addFriendRunning = false;
					showFinishDialog();
					AppConstants.addFriendEnabled = false;
					if (account.getSvipLevel() == 0) {
						finishAddFriendTask();
						return;
					}
					return;
				}
			}
		}
	}

	private void finishAddFriendTask() {
		addFriendRunning = false;
		addFriendActive = false;
		showFinishDialog();
		AppConstants.addFriendEnabled = false;
		File file = FileUtils.getFriendNumFile();
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("auto_friend_num", true);
			FileUtils.appendLine(jsonObject.toString(), file);

		} catch (JSONException e) {

			e.printStackTrace();
		}

	}

	// 加载更多
	private boolean scrollToNextPage(List<AccessibilityNodeInfo> fuBtns) {

		if (fuBtns != null && fuBtns.size() != 0 && fuBtns.get(0).getParent() != null) {

			System.out.println(

					"dbg-----fuBtns.child==" + fuBtns.get(0).getParent() + "count==" + fuBtns.get(0).getParent().getChildCount());

			return fuBtns.get(0).getParent().getParent().performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD);

		}
		return false;
	}
	/**
	 * 查找当前界面中的用户名节点列表
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findUserNameNodes(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> userNameNodes = null;
		// 依次尝试各个可能的控件id
		for (int i = 0; i < userNameIds.length; i++) {
			userNameNodes = rootNode.findAccessibilityNodeInfosByViewId(userNameIds[i]);
			if (userNameNodes != null && userNameNodes.size() != 0) {
				break;
			}
		}
		return userNameNodes;
	}

	/**
	 * 查找当前界面更多节点列表
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findMoreButtons(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> fuBtns = null;
		// 依次尝试各个可能的控件id
		for (int i = 0; i < moreButtonIds.length; i++) {
			fuBtns = rootNode.findAccessibilityNodeInfosByViewId(moreButtonIds[i]);
			if (fuBtns != null && fuBtns.size() != 0) {
				break;
			}
		}
		return fuBtns;
	}

	/**
	 * 查找当前页面的用户列表
	 * 
	 * @return
	 */
	private List<AccessibilityNodeInfo> findNearbyUsers() {
		List<AccessibilityNodeInfo> nearbyUsersList = null;
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		for (int i = 0; i < nearbyListIds.length; i++) {

			nearbyUsersList = rootNode.findAccessibilityNodeInfosByViewId(nearbyListIds[i]);
			if (nearbyUsersList != null && nearbyUsersList.size() != 0) {
				break;
			}
		}
		return nearbyUsersList;

	}

	/**
	 * 查找好友列表
	 * 
	 * @return
	 */
	private List<AccessibilityNodeInfo> findFriendList() {
		List<AccessibilityNodeInfo> friendList = null;
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		for (int i = 0; i < friendListIds.length; i++) {
			friendList = rootNode.findAccessibilityNodeInfosByViewId(friendListIds[i]);
			if (friendList != null && friendList.size() != 0) {
				break;
			}
		}
		return friendList;

	}

	/**
	 * 查找点赞人列表
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findLikerNames(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> likeNames = null;
		// 依次尝试各个可能的控件id
		for (int i = 0; i < likerNameIds.length; i++) {
			likeNames = rootNode.findAccessibilityNodeInfosByViewId(likerNameIds[i]);
			if (likeNames != null && likeNames.size() != 0) {
				break;
			}
		}
		return likeNames;
	}

	/**
	 * 查找当前界面的评论按钮列表
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findSendButtons(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> pingLunBtns = null;
		// 依次尝试各个可能的控件id
		for (int i = 0; i < commentButtonIds.length; i++) {
			pingLunBtns = rootNode.findAccessibilityNodeInfosByViewId(commentButtonIds[i]);
			if (pingLunBtns != null && pingLunBtns.size() != 0) {
				break;
			}
		}
		return pingLunBtns;
	}

	/**
	 * 查找当前界面评论入口
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findCommentEntries(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> commentEntries = null;
		for (int i = 0; i < commentEntryIds.length; i++) {
			commentEntries = rootNode.findAccessibilityNodeInfosByViewId(commentEntryIds[i]);
			if (commentEntries != null && commentEntries.size() != 0) {
				break;
			}
		}
		return commentEntries;
	}

	/**
	 * 查找当前界面点赞按钮
	 * 
	 * @param rootNode
	 * @return
	 */
	private List<AccessibilityNodeInfo> findLikeListButtons(AccessibilityNodeInfo rootNode) {
		List<AccessibilityNodeInfo> lvs = null;
		for (int i = 0; i < likeListIds.length; i++) {
			lvs = rootNode.findAccessibilityNodeInfosByViewId(likeListIds[i]);
			if (lvs != null && lvs.size() != 0) {
				break;
			}
		}

		return lvs;
	}

	/**
	 * 通过剪贴板把文字粘贴到当前输入框
	 * 
	 * @param content
	 */
	private void pasteAndSend(String content) {

		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		AccessibilityNodeInfo node = rootNode.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
		if (node != null) {
			rootNode.performAction(AccessibilityNodeInfo.ACTION_FOCUS);
			// 将文本内容放到系统剪贴板里。
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("label", content);
			cm.setPrimaryClip(clip);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				node.performAction(AccessibilityNodeInfo.ACTION_PASTE);
			}
		}

	}

	/**
	 * 把评论内容经剪贴板粘贴到当前输入框
	 */
	private void copyCommentText() {
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		AccessibilityNodeInfo node = rootNode.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
		if (node != null) {
			ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
			ClipData clip = ClipData.newPlainText("label", commentText);
			cm.setPrimaryClip(clip);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
				node.performAction(AccessibilityNodeInfo.ACTION_PASTE);

			}
		}

	}

	private boolean isFloatWindowEnabled() {
		PrefsHelper prefsHelper = PrefsHelper.getInstance();
		return prefsHelper.getBoolean("show_float_window", false);
	}

	/**
	 * 任务已经完成，弹出提示
	 */
	private void showFinishDialog() {

		finishDialog = ToastWindowManager.getInstance(this);
		finishDialog.showMessage(getString(R.string.auto_zan_finish));

		finishDialog.showThenDismiss();
	}

	private void showChatHint() {
		chatHintDialog = ToastWindowManager.getInstance(this);
		chatHintDialog.showMessage("请进入到群聊页面再点击开始添加");
		chatHintDialog.showThenDismiss();
	}

	private void clickNearbyNextAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				AccessibilityNodeInfo rootNode = getRootInActiveWindow();
				List<AccessibilityNodeInfo> list = rootNode.findAccessibilityNodeInfosByText("米以内");

				if (list.size() > 1) {

					List<AccessibilityNodeInfo> list_1 = list.get(1).getParent().findAccessibilityNodeInfosByViewId("com.tencent.mm:id/apv");
					System.out.println("dbg-----list_1" + list_1.size());
					if (list_1.size() != 0) {
						System.out.println("dbg-----list_name" + list_1.get(0).getText().toString());

					}
					list.get(1).performAction(AccessibilityNodeInfo.ACTION_CLICK);

					list.get(1).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);

				}

			}
		}).start();

	}

	private void handleProfileDetail() {
		System.out.println("dbg-----prepos=" + nearbyState + "thread=" + Thread.currentThread().getName());
		if (nearbyState == 1) {
			performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
			nearbyCount++;
			com.umeng.analytics.MobclickAgent.reportError(this, "详情资料页面点击返回键失效");
		} else if (nearbyState == 0) {
			AccessibilityNodeInfo rootNode = getRootInActiveWindow();
			int i = 0;
			while (rootNode == null && i++ < 100) {
				rootNode = getRootInActiveWindow();
			}
			if (rootNode == null) {
				com.umeng.analytics.MobclickAgent.reportError(this, "详情资料页面nodeInfo == null");
				return;
			}
			List<AccessibilityNodeInfo> list = rootNode.findAccessibilityNodeInfosByText("打招呼");
			if (list.size() > 0) {
				try {
					list.get(list.size() - 1).performAction(AccessibilityNodeInfo.ACTION_CLICK);
					list.get(list.size() - 1).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);
				} catch (NullPointerException e) {

					com.umeng.analytics.MobclickAgent.reportError(this, getClass() + "打招呼点击控制帧" + e.getMessage());
				}
			} else {
				System.out.println("dbg-----无打招呼节点");
				List<AccessibilityNodeInfo> list_1 = rootNode.findAccessibilityNodeInfosByText("投诉");
				if (list_1.size() == 0) {
					System.out.println("dbg----不再详情资料页面");
					return;
				}
				performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
				nearbyCount++;
			}

		}
		System.out.println("dbg-----详情页面i==" + nearbyCount);
	}

	/**
	 * 执行附近的人的打招呼动作
	 */
	private void handleNearbyPage() {

		nearbyState = 0;
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		int i = 0;
		while (rootNode == null && i++ < 100) {
			rootNode = getRootInActiveWindow();
		}
		if (rootNode == null) {
			com.umeng.analytics.MobclickAgent.reportError(this, "附近的人页面nodeInfo == null");
			return;
		}
		List<AccessibilityNodeInfo> list = rootNode.findAccessibilityNodeInfosByText("米以内");
		System.out.println("dbg---listsize==" + list.size());
		if (list.size() == 0) {
			entryNodes = rootNode.findAccessibilityNodeInfosByViewId(spareIds[0]);
			if (entryNodes != null && entryNodes.size() != 0) {
				entryNodes.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);
				List<AccessibilityNodeInfo> status = getRootInActiveWindow().findAccessibilityNodeInfosByText("查看全部");
				if (status != null && status.size() != 0) {
					status.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);
				}
			}

		}
		System.out.println("TESTdbg--listsize--" + list.size() + "--nearbyCount--" + nearbyCount + "--page--" + nearbyPage);
		if (nearbyCount < list.size() * nearbyPage) {

			list.get(nearbyCount % list.size()).performAction(AccessibilityNodeInfo.ACTION_CLICK);
			list.get(nearbyCount % list.size()).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);

		} else if (nearbyCount == list.size() * nearbyPage) {
			// 滚动到下一页
			System.out.println("dbg----test---list.size" + list.size() + "---childcount" + rootNode.getChild(0).getChildCount());

			for (int i_1 = 0; i_1 < rootNode.getChild(0).getChildCount(); i_1++) {

				if (rootNode.getChild(0).getChild(i_1).getClassName().equals("android.widget.ListView")) {
					if (!rootNode.getChild(0).getChild(i_1).performAction(AccessibilityNodeInfo.ACTION_SCROLL_FORWARD)) {
						// the list no longer scrolls: everyone nearby is greeted
						nearbyGreetRunning = false;
						showFinishDialog();
						AppConstants.greetEnabled = false;
						return;
					}
					++nearbyPage;
					clickNearbyNextAsync();

				}

			}

		} else if (nearbyCount > list.size() * nearbyPage) {

			System.out.print("打招呼任务已经完成count ==" + nearbyCount);
			nearbyGreetRunning = false;
			showFinishDialog();
			AppConstants.greetEnabled = false;
			return;
		}

	}

	private void pickTargetUser(AccessibilityNodeInfo rootNode) {

		List<AccessibilityNodeInfo> names = findUserNameNodes(rootNode);

		if (null == names) {
			return;
		}

		boolean flag = false;
		for (int i = 0; i < names.size(); i++) {
			List<AccessibilityNodeInfo> zan = findMoreButtons(names.get(i).getParent());
			if (names.get(i).getParent() != null && (zan == null || zan.size() == 0)) {
				targetUserName = names.get(i).getText().toString();
				System.out.println("dbg----" + targetUserName);
				if (targetUserName.equals("")) {
					continue;
				} else {
					flag = true;
					PrefsHelper.getInstance().putString("auto_user_name", targetUserName);
					sentCommentCount = 0;
					break;

				}

			}

		}
		if (!flag) {

			targetUserName = PrefsHelper.getInstance().getString("auto_user_name");
			if (!targetUserName.equals("")) {
				sentCommentCount = 0;
				scrollAndCommentCircles(getRootInActiveWindow());
			}

			return;
		}
		scrollAndCommentCircles(getRootInActiveWindow());

	}

	private void pickTargetForLike(AccessibilityNodeInfo rootNode) {

		List<AccessibilityNodeInfo> names = findUserNameNodes(rootNode);

		if (null == names) {
			return;
		}

		boolean flag = false;
		for (int i = 0; i < names.size(); i++) {
			List<AccessibilityNodeInfo> zan = findMoreButtons(names.get(i).getParent());
			if (names.get(i).getParent() != null && (zan == null || zan.size() == 0)) {
				targetUserName = names.get(i).getText().toString();
				System.out.println("dbg----" + targetUserName);
				if (targetUserName.equals("")) {
					continue;
				} else {
					flag = true;
					PrefsHelper.getInstance().putString("auto_user_name", targetUserName);
					likeCount = 0;
					break;

				}

			}

		}
		if (!flag) {

			targetUserName = PrefsHelper.getInstance().getString("auto_user_name");
			if (!targetUserName.equals("")) {
				likeCount = 0;
				likeCircles(getRootInActiveWindow());
			}

			return;
		}
		likeCircles(getRootInActiveWindow());

	}

	private void likeCircles(AccessibilityNodeInfo rootNode) {
		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		clickedTops.clear();
		List<AccessibilityNodeInfo> fuBtns = findMoreButtons(rootNode);

		if (fuBtns != null) {

			System.out.println("dbg---fubtn.size" + fuBtns.size());
		}
		if (fuBtns == null || fuBtns.size() == 0) {
			// no post on screen: this pass ends, the next event starts another
			return;
		}

		System.out.println("dbg-----lvs.size" + fuBtns.size());

		likeEachUser(fuBtns);
	}

	private void likeEachUser(List<AccessibilityNodeInfo> fuBtns) {
		for (int i = 0; i < fuBtns.size(); i++) {
			final AccessibilityNodeInfo fuBtn = fuBtns.get(i);
			if (fuBtn.getParent() == null) {
				break;
			}
			List<AccessibilityNodeInfo> likeNames = findLikerNames(fuBtn.getParent());

			if (likeNames == null || likeCount >= maxLikeCount) {
				break;
			}
			System.out.println("dbg---zan人==" + likeNames.size());
			if (likeNames.size() != 0) {
				AccessibilityNodeInfo tem = likeNames.get(0);
				System.out.println("dbg-----zan" + tem.getText().toString());
				if (tem != null && tem.getText() != null && tem.getText().toString().contains(targetUserName)) {
					System.out.println("自己点过赞了" + tem.getText().toString());
					System.out.println("dbg-----alreadyzancount==" + likeCount + "zannum==" + maxLikeCount);

					nextPageIfLast(fuBtns, i);
					continue;
				} else {
					System.out.println("没有点过赞");

					likeAt(fuBtns, i);

				}
			} else {

				likeAt(fuBtns, i);
			}

		}

	}

	private void scrollAndCommentCircles(AccessibilityNodeInfo rootNode) {

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		clickedTops.clear();
		List<AccessibilityNodeInfo> circles = findMoreButtons(rootNode);
		if (circles != null) {
			System.out.println("dbgcomment----circles.size==" + circles.size());

		}
		if (circles == null || circles.size() == 0) {

			return;
		}

		commentEachCircle(circles);

	}

	private void commentEachCircle(List<AccessibilityNodeInfo> circles) {

		for (int i = 0; i < circles.size(); i++) {
			final AccessibilityNodeInfo fuBtn = circles.get(i);
			commentCircleAt(circles, i, fuBtn);
		}
	}

	private void commentCircleAt(List<AccessibilityNodeInfo> circles, int i, AccessibilityNodeInfo fuBtn) {
		if (sentCommentCount >= maxCommentCount) {
			return;
		}
		Rect outBounds = new Rect();
		fuBtn.getBoundsInScreen(outBounds);

		int curMore = outBounds.top;

		if (!clickedTops.contains(curMore)) {
			fuBtn.performAction(AccessibilityNodeInfo.ACTION_CLICK);
		}
		// 在弹出的菜单中找“评论”按钮
		final List<AccessibilityNodeInfo> commets = findSendButtons(getRootInActiveWindow());
		if (commets == null || commets.size() == 0) {
			return;
		}

		if (clickedTops.contains(curMore)) {
			return;
		}
		commets.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);
		clickedTops.add(curMore);
		copyCommentText();
		sendCommentAndNext(circles, i);

	}

	private void sendCommentAndNext(List<AccessibilityNodeInfo> circles, int i) {
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		List<AccessibilityNodeInfo> list = rootNode.findAccessibilityNodeInfosByText("发送");

		if (list == null || list.size() == 0) {

			return;
		}

		list.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);

		sentCommentCount++;
		if (sentCommentCount >= maxCommentCount) {
			commentRunning = false;
			showFinishDialog();
			AppConstants.commentEnabled = false;
			return;
		}
		System.out.println("dbgcomment----新评论的commentCount==" + sentCommentCount);

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		// 如果是最后一个的话，滚动到下一页
		scrollIfLastItem(circles, i);
	}

	private void nextPageIfLast(List<AccessibilityNodeInfo> fuBtns, int i) {
		System.out.println("dbg-----判断进入下一页");
		boolean last = false;

		if (i == fuBtns.size() - 1) {

			last = true;
			System.out.println("dbg-----需要翻页");

		}

		// 如果是最后一个的话，滚动到下一页; a list that no longer scrolls has nothing left to like
		if (last) {
			if (scrollToNextPage(fuBtns)) {
				likeCircles(getRootInActiveWindow());
			} else {
				likeRunning = false;
				showFinishDialog();
				AppConstants.likeEnabled = false;
			}
		}
	}

	private void likeAt(List<AccessibilityNodeInfo> fuBtns, int i) {
		final AccessibilityNodeInfo fuBtn = fuBtns.get(i);
		Rect outBounds = new Rect();
		fuBtn.getBoundsInScreen(outBounds);

		int curMore = outBounds.top;

		if (!clickedTops.contains(curMore)) {
			fuBtn.performAction(AccessibilityNodeInfo.ACTION_CLICK);
		}

		// 在这里点击 找相应的节点
		List<AccessibilityNodeInfo> lvs = findLikeListButtons(getRootInActiveWindow());
		if (lvs != null) {
			System.out.println("dbg---zansize" + lvs.size() + "---root" + getRootInActiveWindow());
		}

		if (lvs == null || lvs.size() == 0) {

			return;
		}
		if (!clickedTops.contains(curMore)) {
			final AccessibilityNodeInfo tt = lvs.get(0);
			System.out.println("dbg-----点赞啦" + tt);
			tt.performAction(AccessibilityNodeInfo.ACTION_CLICK);
			likeCount++;
			System.out.println("dbg-----clickzancount==" + likeCount);

			clickedTops.add(curMore);
			// 如果已经够点赞数目，搞起停止
			if (likeCount >= maxLikeCount) {
				likeRunning = false;
				showFinishDialog();
				AppConstants.likeEnabled = false;

				return;
			}
		}

		// 如果是最后一个的话，滚动到下一页
		nextPageIfLast(fuBtns, i);
	}

	/**
	 * 进入下一页
	 * 
	 * @param fuBtns
	 * @param i
	 */
	private void scrollIfLastItem(List<AccessibilityNodeInfo> fuBtns, int i) {
		boolean last = false;
		System.out.println("dbgcomment-----判断进入下一页");
		if (i == fuBtns.size() - 1) {
			last = true;
			System.out.println("dbgcomment-----需要翻页");

		}

		// 如果是最后一个的话，滚动到下一页
		if (last) {
			if (scrollToNextPage(fuBtns)) {
				scrollAndCommentCircles(getRootInActiveWindow());
			} else {
				commentRunning = false;
				showFinishDialog();
				AppConstants.commentEnabled = false;
			}
		}
	}

	/**
	 * 指定时间后点击指定文本节点
	 * 
	 * @param time
	 * @param text
	 */
	private void clickTextAfterDelay(final int time, final String text) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(time);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}

				clickNodeByText(text);
			}
		}).start();
	}

	/**
	 * 点击包含指定文字的最后一个节点及其父节点
	 * 
	 * @param text
	 */
	private void clickNodeByText(String text) {
		AccessibilityNodeInfo rootWindow = getRootInActiveWindow();
		if (rootWindow == null) {
			Log.d("TEST", "rootWindow为空");
			com.umeng.analytics.MobclickAgent.reportError(this, "发送页面nodeInfo == null");
			return;
		}
		List<AccessibilityNodeInfo> textNodes = rootWindow.findAccessibilityNodeInfosByText(text);
		if (textNodes != null && textNodes.size() > 0) {
			textNodes.get(textNodes.size() - 1).performAction(AccessibilityNodeInfo.ACTION_CLICK);
			textNodes.get(textNodes.size() - 1).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);
		} else {
			System.out.println("dbg---找不到有效的节点=" + text);
			com.umeng.analytics.MobclickAgent.reportError(this, "发送页面找不到有效的节点" + text);
		}

	}

	private boolean hasUnlikedUser() {
		int count = getRootInActiveWindow().getChildCount();
		boolean flag = false;
		for (int j = 0; j < count; j++) {

			AccessibilityNodeInfo comment = getRootInActiveWindow().getChild(j);

			List<AccessibilityNodeInfo> likeNames = findLikerNames(comment);
			if (likeNames != null) {
				System.out.println("dbg---zan区域" + comment + "count=" + likeNames.size());
			}
			AccessibilityNodeInfo tem = null;
			if (likeNames == null || likeNames.size() == 0) {
				flag = true;

			} else {
				tem = likeNames.get(0);
				flag = tem == null || tem.getText() == null || !tem.getText().toString().contains(targetUserName);

			}

		}

		return flag;
	}

	/**
	 * 一秒后点击翻页后列表中的第一个用户
	 */
	private void openProfileAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<AccessibilityNodeInfo> list_1 = null;
				List<AccessibilityNodeInfo> list = null;
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				AccessibilityNodeInfo rootNode = getRootInActiveWindow();

				for (int i = 0; i < nearbyListIds.length; i++) {

					list = rootNode.findAccessibilityNodeInfosByViewId(nearbyListIds[i]);
					if (list != null && list.size() != 0) {
						break;
					}
				}
				if (list == null || list.size() <= 0) {

					return;
				}
				for (int i = 0; i < friendListIds.length; i++) {
					list_1 = list.get(0).getParent().findAccessibilityNodeInfosByViewId(friendListIds[i]);
					if (list_1 != null && list_1.size() != 0) {
						break;
					}
				}

				if (list_1 != null && list_1.size() > 0) {

					System.out.println("dbg-----list_1" + list_1.size());
					list.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);

					list.get(0).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);
				}

			}
		}).start();
	}

	/**
	 * 等待聊天页面
	 */
	private void waitForChatPage() {
		PrefsHelper prefsHelper = PrefsHelper.getInstance();
		final String className = prefsHelper.getString("current_class_name");

		TaskRunner.runTask(new CancelableTask() {
			@Override
			public void execute() throws Exception {
				if (className.equals("com.tencent.mm.ui.LauncherUI")
						|| className.equals("com.tencent.mm.ui.chatting.ChattingUI")) {
					while (true) {
						if(foundCircle && addFriendActive || !addFriendRunning){ // started, or stopped from the floating control
							return;
						}
						 System.out.println("ceshishishihisjid"+foundCircle);
						updateCircleFlag();
					}
				}
			}
		}, new TaskRunner.Callback() {
			@Override
			public void onComplete() {
				if ((className.equals("com.tencent.mm.ui.LauncherUI")
						|| className.equals("com.tencent.mm.ui.chatting.ChattingUI")) && addFriendActive) {
					System.out.println("dbg---friends群聊页面");
					addCount = 0;
					realAddCount = 0;

					nodeList.get(0).performAction(AccessibilityNodeInfo.ACTION_CLICK);
				}

			}
		});
	}

	private void updateCircleFlag() {
		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		if (rootNode == null) {
			return;
		}
		 nodeList = findCommentEntries(rootNode);
		 if(nodeList == null || nodeList.size() == 0){
			 foundCircle = false;
		 }else{
			 foundCircle = true;
		 }
		 System.out.println("dbg----"+foundCircle);
		 
	}

	private void handleProfilePage() {

		AccessibilityNodeInfo rootNode = getRootInActiveWindow();
		if (addState == 1) {
			performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
			++addCount;
			++realAddCount;
			System.out.println("dbg----验证社情页面回来的" + addCount + "real==" + realAddCount);
		} else if (addState == 0) {

			while (rootNode == null) {
				rootNode = getRootInActiveWindow();
			}
			if (rootNode == null) {

				return;
			}
			List<AccessibilityNodeInfo> list = rootNode.findAccessibilityNodeInfosByText("添加到通讯录");
			System.out.println("dbg----count==" + addCount);
			if (list != null && list.size() > 0) {
				try {
					list.get(list.size() - 1).performAction(AccessibilityNodeInfo.ACTION_CLICK);
					list.get(list.size() - 1).getParent().performAction(AccessibilityNodeInfo.ACTION_CLICK);
				} catch (NullPointerException e) {

				}

			} else {
				list = rootNode.findAccessibilityNodeInfosByText("发消息");
				if (list == null || list.size() == 0) {
					System.out.println("不在详细资料页面");

					return;

				}
				performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);

				++addCount;
				System.out.println("dbg----list.size==0" + addCount);

			}
		}

	}

	@Override
	public void onInterrupt() {
		System.out.println("dbg----中断了");

	}

	@Override
	protected void onServiceConnected() {
		super.onServiceConnected();
		System.out.println("dbg----脸上了");
	}

	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("dbg----服务器解绑了");
		return super.onUnbind(intent);
	}

	@Override
	public boolean bindService(Intent service, ServiceConnection conn, int flags) {
		System.out.println("dbg----服务器绑定服务");
		return super.bindService(service, conn, flags);
	}
}
