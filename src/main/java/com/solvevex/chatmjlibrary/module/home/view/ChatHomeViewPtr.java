package com.solvevex.chatmjlibrary.module.home.view;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.evvevia.entity.ChatMsgProto;
import com.evvevia.entity.GroupProto;
import com.evvevia.entity.PlayerInfoProto;
import com.google.gson.Gson;
import com.talvilin.chatservice.PushEventData;
import com.solvevex.baseLibrary.data.BaseData;
import com.solvevex.baseLibrary.event.DefEvent;
import com.solvevex.baseLibrary.event.EventData;
import com.solvevex.baseLibrary.event.RxBus;
import com.solvevex.baseLibrary.language.LanguageManager;
import com.solvevex.baseLibrary.log.AppLog;
import com.solvevex.baseLibrary.mvp.MvpPresenter;
import com.solvevex.baseLibrary.mvp.PresenterInterface;
import com.solvevex.baseLibrary.mvp.ResponseListener;
import com.solvevex.baseLibrary.net.http.NetworkData;
import com.solvevex.baseLibrary.utils.PrintUtils;
import com.solvevex.baseLibrary.utils.ResourcesUtil;
import com.solvevex.baseLibrary.utils.RxUtils;
import com.solvevex.baseLibrary.utils.ToastUtils;
import com.solvevex.chatmjlibrary.R;
import com.solvevex.chatmjlibrary.data.AppStringConstants;
import com.solvevex.chatmjlibrary.data.DataManager;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatGroup;
import com.solvevex.chatmjlibrary.data.database.chat.DataChatMsg;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackAddReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBlackRemoveReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatBuddyRemarkEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatChannelSwitchEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatGroupEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatMsgEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNewMessageEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatNoDisturbEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatReportReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomListEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatRoomRspEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakBanBushEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatSpeakResEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatStopSpeakReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransReqEntity;
import com.solvevex.chatmjlibrary.data.entity.ChatTransRspEntity;
import com.solvevex.chatmjlibrary.data.entity.CustomEntity;
import com.solvevex.chatmjlibrary.data.entity.MemberUpdatePushEntity;
import com.solvevex.chatmjlibrary.data.entity.PictureEntity;
import com.solvevex.chatmjlibrary.data.entity.VoiceEntity;
import com.solvevex.chatmjlibrary.module.expression.ExpressionManager;
import com.solvevex.chatmjlibrary.module.home.ChatHomeMvpEven;
import com.solvevex.chatmjlibrary.module.home.ChatModle;
import com.solvevex.chatmjlibrary.unity.UnityChannelData;
import com.solvevex.chatmjlibrary.unity.UnityData;
import com.solvevex.chatmjlibrary.unity.UnityEvent;
import com.solvevex.chatmjlibrary.view.dialog.ReportDialog;
import com.solvevex.commonLibrary.config.AppSwitch;
import com.solvevex.commonLibrary.config.FunctionConfig;
import com.solvevex.commonLibrary.data.PlayerInfoEntity;
import com.solvevex.commonLibrary.data.PlayerInfoExtendEntity;
import com.solvevex.commonLibrary.data.group.GroupInfoEntity;
import com.solvevex.commonLibrary.event.CommonEventData;
import com.solvevex.commonLibrary.event.PbEventData;
import com.solvevex.commonLibrary.init.ActivityEventData;
import com.solvevex.commonLibrary.init.InitSdk;
import com.solvevex.commonLibrary.init.ModuleDataManager;
import com.solvevex.commonLibrary.init.UnityActivityManager;
import com.solvevex.commonLibrary.ptrFactory.ChildModuleFactory;
import com.solvevex.commonLibrary.ptrFactory.ChildPresenter;
import com.solvevex.commonLibrary.unity.CommonUnityData;
import com.solvevex.commonLibrary.unity.CommonUnityHelp;
import com.solvevex.commonLibrary.unity.UnityEvenData;
import com.solvevex.commonLibrary.util.FileManager;
import com.solvevex.commonLibrary.util.image.AppPicuterHelp;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

public class ChatHomeViewPtr extends MvpPresenter<ChatHomeMvpEven, ChatModle> {
	private PresenterInterface.EvenChangeData<ChatMsgEntity> chatMsgEntityLiveData;
	private PresenterInterface.EvenChangeData<ChatMsgEntity> uploadLiveData;
	private PresenterInterface.EvenChangeData<ChatGroupEntity> existChatGroupResult;
	private PresenterInterface.EvenChangeData<ChatGroupEntity> newChatGroupResult;
	private PresenterInterface.EvenChangeData<String> updateChatGroup;
	private PresenterInterface.EvenChangeData<ChatGroupEntity> updateChatGroupName;
	private PresenterInterface.EvenChangeData<MemberUpdatePushEntity> memberUpdatePush;
	private PresenterInterface.EvenChangeData<Map<Boolean, List<ChatMsgEntity>>> loadChatGroupMsgResult;
	private PresenterInterface.EvenChangeData<List<ChatMsgEntity>> loadMoreChatGroupMsgResult;
	private PresenterInterface.EvenChangeData<List<ChatMsgEntity>> loadChatAtMsgResult;
	private PresenterInterface.EvenChangeData<ChatSpeakResEntity> chatSpeakReqResult;
	private PresenterInterface.EvenChangeData<ChatSpeakBanBushEntity> chatSpeakBanPush;
	private PresenterInterface.EvenChangeData<PlayerInfoEntity> updateUserInfoResult;
	private PresenterInterface.EvenChangeData<List<ChatRoomListEntity>> chatChannelListResult;
	private PresenterInterface.EvenChangeData<ChatRoomRspEntity> chatChannelSwitchResult;
	private PresenterInterface.EvenChangeData<List<ChatModle.ChatMsgEntityOpt>> updateChatMessageResult;
	private PresenterInterface.EvenChangeData<ChatMsgEntity> chatWithdrawResult;
	private PresenterInterface.EvenChangeData<ChatMsgEntity> downloadVoiceResult;
	private PresenterInterface.EvenChangeData<ChatTransRspEntity> chatTransResult;
	private PresenterInterface.EvenChangeData<ChatBuddyRemarkEntity> updateBuddyRemarkPush;
	private PresenterInterface.EvenChangeData<List<PlayerInfoExtendEntity>> viewGroupMemberPush;
	private PresenterInterface.EvenChangeData<List<GroupInfoEntity>> viewAllGroupPush;
	private PresenterInterface.EvenChangeData<Long> deleteFriendPush;
	private PresenterInterface.EvenChangeData<List<ChatMsgEntity>> clearCacheResult;
	private PresenterInterface.EvenChangeData<ChatNoDisturbEntity> noDisturbResult;
	private PresenterInterface.EvenChangeData<String> updateAllTipsRes;
	private PresenterInterface.EvenChangeData<String> updateExpressionRes;
	private int dataIndex = 0;
	private ChatMsgEntity chatCameraMsgEntity;
	ChildPresenter childPresenter;

	private void addBuddy(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		PlayerInfoEntity entity = baseData.getData("CHAT_FRIEND_ADD_REQ");
		if (entity != null) {
			mModel.addFriendReq(entity);
		}
	}

	/**
	 * Each page is 10 messages. The new offset is copied to the child presenter straight away,
	 * because both read the same paging position.
	 */
	private void addPageDataIndex() {
		dataIndex += 10;
		setChildPtrDataIndex();
	}

	/**
	 * Runs on SEND_INIT_MASSAGE. Until it runs, every result channel is null and all results are
	 * silently dropped. That is why every callback checks its channel for null first.
	 */
	private void bindEvent() {
		//设置通信回调数据设置
		chatMsgEntityLiveData = getBindViewEven("CHAT_MASSAGE_SHOW_RESULT");
		uploadLiveData = getBindViewEven("UPLOAD_IMAGE_RESULT");
		existChatGroupResult = getBindViewEven("EXIST_CHAT_GROUP_RESULT");
		newChatGroupResult = getBindViewEven("NEW_CHAT_GROUP_RESULT");
		updateChatGroup = getBindViewEven("UPDATE_CHAT_GROUP");
		updateChatGroupName = getBindViewEven("UPDATE_CHAT_GROUP_NAME");
		memberUpdatePush = getBindViewEven("MEMBER_UPDATE_PUSH");
		loadChatGroupMsgResult = getBindViewEven("LOAD_CHAT_GROUP_MSG_RESULT");
		loadMoreChatGroupMsgResult = getBindViewEven("LOAD_MORE_CHAT_GROUP_MSG_RESULT");
		loadChatAtMsgResult = getBindViewEven("LOAD_CHAT_AT_MSG_RESULT");
		chatSpeakReqResult = getBindViewEven("CHAT_SPEAK_REQ_RESULT");
		chatSpeakBanPush = getBindViewEven("CHAT_SPEAK_BAN_PUSH");
		updateUserInfoResult = getBindViewEven("VIEW_UPDATE_USER_INFO");
		chatChannelListResult = getBindViewEven("CHAT_GET_ROOM_LIST_RESULT");
		chatChannelSwitchResult = getBindViewEven("CHAT_SWITCH_ROOM_RESULT");
		updateChatMessageResult = getBindViewEven("UPDATE_CHAT_MESSAGE");
		chatWithdrawResult = getBindViewEven("CHAT_WITHDRAW_RES");
		downloadVoiceResult = getBindViewEven("DOWNLOAD_VOICE_RES");
		chatTransResult = getBindViewEven("CHAT_TRANS_RSP");
		updateBuddyRemarkPush = getBindViewEven("UPDATE_BUDDY_REMARK_PUSH");
		viewGroupMemberPush = getBindViewEven("VIEW_GROUP_MEMBER_PUSH");
		viewAllGroupPush = getBindViewEven("VIEW_ALL_GROUP_PUSH");
		deleteFriendPush = getBindViewEven("CHAT_DELETE_FRIEND_PUSH");
		clearCacheResult = getBindViewEven("CACHE_CLEAR_RES");
		noDisturbResult = getBindViewEven("CHANNEL_NOT_DISTURB_RES");
		updateAllTipsRes = getBindViewEven("UPDATE_ALL_TIPS_RES");
		updateExpressionRes = getBindViewEven("UPDATE_EXPRESSION_RES");
		initExpression();

		// Every message from loadFileMessage is wrapped with opt 2 and then pushed to the view as
		// a single batch.
		mModel.loadFileMessage(new ChatModle.OnUpdateChatMsgListener() {
			@Override
			public void onComplete(List<ChatMsgEntity> data) {
				if (updateChatMessageResult != null) {
					List<ChatModle.ChatMsgEntityOpt> chatMsgEntityOpts = new ArrayList<>();
					for (ChatMsgEntity chatMsgEntity : data) {
						chatMsgEntityOpts.add(new ChatModle.ChatMsgEntityOpt().setChatMsgEntity(chatMsgEntity).setOpt(2));
					}
					updateChatMessageResult.setValue(chatMsgEntityOpts);
				}
			}

			@Override
			public void onError(int code, String msg) {

			}
		});
		updateAllTips();
	}

	private void cancelTopChatGroupMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		// The model's result list is read at index 0, so the callback relies on it holding at
		// least one group.
		ChatGroupEntity data = baseData.getData("CANCEL_TOP_CHAT_GROUP_MSG");
		if (data == null) {
			return;
		} else {
			mModel.cancelTopChatGroupMsg(data, new ChatModle.OnGroupCacheListener() {
				@Override
				public void onComplete(List<ChatGroupEntity> list) {
					ChatGroupEntity chatGroupEntity = list.get(0);
					if (updateChatGroup != null) {
						updateChatGroup.setValue(chatGroupEntity.toString());
					}
					updateAllTips();
				}

				@Override
				public void onError(int code, String message) {
					ToastUtils.showShortSafe(message);
					AppLog.i(TAG, "-onError-------->", code, message);
				}
			});
		}
	}

	private void channelNotDisturb(ChatHomeMvpEven even) {
		if (even == null) {
			return;
		}
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatNoDisturbEntity data = baseData.getData("CHANNEL_NOT_DISTURB_REQ");
		if (data == null) {
			return;
		} else {
			mModel.channelNotDisturbReq(data);
		}
	}

	private void chatBlackAddReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatBlackAddReqEntity data = baseData.getData("CHAT_BLACK_ADD_REQ");
		AppLog.i(TAG, "-------chatBlackAddReq------->", data.toString());
		mModel.chatBlackAddReq(data, chatBlackResListener());
	}

	private void chatBlackRemoveReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatBlackRemoveReqEntity data = baseData.getData("CHAT_BLACK_REMOVE_REQ");
		mModel.chatBlackRemove(data, chatBlackResListener());
	}

	// hands the blacklist result on to the view ("CHAT_BLACK_RES")
	private ResponseListener<ChatBlackEntity> chatBlackResListener() {
		return new ResponseListener<ChatBlackEntity>() {
			@Override
			public void onComplete(ChatBlackEntity data) {
				PresenterInterface.EvenChangeData<ChatBlackEntity> chatBlackRes = getBindViewEven("CHAT_BLACK_RES");
				if (chatBlackRes != null) {
					chatBlackRes.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
			}
		};
	}

	private void chatChannelRefresh(ChatHomeMvpEven even) {
		mModel.chatChannelRefresh();
	}

	private void chatChannelSwitchReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatChannelSwitchEntity data = baseData.getData("CHAT_SWITCH_ROOM_REQ");
		AppLog.i(TAG, "-------switchEntity------->", data.toString());
		mModel.chatChannelSwitchReq(data);
	}

	private void chatReport(ChatHomeMvpEven even) {
		if (even == null) {
			return;
		}
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatReportReqEntity data = baseData.getData("CHAT_REPORT_REQ");
		if (data == null) {
			return;
		} else {
			mModel.chatReport(data);
		}
	}

	private void chatSpeakReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatSpeakReqEntity data = baseData.getData("CHAT_SPEAK_REQ");
		if (data == null) {
			return;
		} else {
			mModel.sendChatSpeakReq(data);
		}
	}

	private void chatSpeakReqLift(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatSpeakReqEntity data = baseData.getData("CHAT_SPEAK_REQ_LIFT");
		if (data == null) {
			return;
		} else {
			mModel.chatSpeakReqLift(data);
		}
	}

	private void chatStopSpeakReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatStopSpeakReqEntity data = baseData.getData("CHAT_STOP_SPEAK_REQ");
		if (data == null) {
			return;
		} else {
			mModel.chatStopSpeakReq(data);
		}
	}

	private void chatWithdraw(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatMsgEntity data = baseData.getData("CHAT_WITHDRAW_REQ");
		AppLog.i(TAG, "-------chatWithdraw------->", data.toString());
		mModel.sendChatWithdraw(data);
	}

	private void clearCache() {
		mModel.clearCache(new ChatModle.OnDataResultListener() {
			@Override
			public void onComplete(Boolean data) {
				if (data) {
					//刷新当前消息
					Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
					ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
					// The shown group's cached list is emptied before reloading from offset 0, so
					// the view gets only what is left after clearing.
					DataManager.getInstance().setShowGroupMsgList(new ArrayList<ChatMsgEntity>());
					DataChatGroup chatGroup = DataChatGroup.chatGroupEntityToChatGroupEntity(showGroup);
					mModel.getChatGroupMessage(chatGroup, 0, new ChatModle.OnUpdateChatMsgListener() {
						@Override
						public void onComplete(List<ChatMsgEntity> data) {
							if (clearCacheResult != null) {
								clearCacheResult.setValue(data);
							}
						}

						@Override
						public void onError(int code, String msg) {

						}
					});
					ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_clear_cache_succeed));
				}
			}

			@Override
			public void onError(int code, String message) {
				Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(resources.getString(R.string.layout_show_toast_operation_failed));
			}
		});
	}

	private void deleteBuddy(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		PlayerInfoEntity data = baseData.getData("CHAT_FRIEND_REMOVE_REQ");
		if (data != null) {
			mModel.deleteFriend(data);
		}
	}

	private void deleteChatGroupMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatGroupEntity data = baseData.getData("DELETE_CHAT_GROUP_MSG");
		if (data == null) {
			return;
		} else {
			mModel.deleteChatGroupMsg(data, new ChatModle.OnGroupCacheListener() {
				@Override
				public void onComplete(List<ChatGroupEntity> list) {
					ChatGroupEntity chatGroupEntity = list.get(0);
					if (updateChatGroup != null) {
						updateChatGroup.setValue(chatGroupEntity.toString());
					}
					updateAllTips();
					//刷新当前消息
					ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
					// The view is reloaded with clear only when the deleted group is the one on
					// screen.
					if (showGroup.getChatGroupId() == chatGroupEntity.getChatGroupId()) {
						loadChatGroupMsg(showGroup, true);
					}
				}

				@Override
				public void onError(int code, String message) {
					ToastUtils.showShortSafe(message);
					AppLog.i(TAG, "-onError-------->", code, message);
				}
			});
		}
	}

	private void downloadVoice(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatMsgEntity data = baseData.getData("DOWNLOAD_VOICE_REQ");
		if (data == null) {
			return;
		} else {
			mModel.doloadVoice(data, true);
		}
	}

	private void existChatGroup(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatGroupEntity data = baseData.getData("EXIST_CHAT_GROUP");
		mModel.existChatGroup(data, new ChatModle.OnChatGroupListener() {
			@Override
			public void onComplete(ChatGroupEntity data) {
				if (existChatGroupResult != null) {
					existChatGroupResult.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
			}
		});
	}

	private void googleTransReq(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatTransReqEntity data = baseData.getData("CHAT_TRANS_REQ");
		if (data == null) {
			return;
		} else {
			mModel.googleTransReq(data);
		}
	}

	private void initChildPtr() {
		childPresenter = ChildModuleFactory.getInstance().getChildPresenter();
	}

	private void initExpression() {
		mModel.initExpression();
	}

	private void loadChatAtMsgResult(ChatHomeMvpEven even) {
		if (even == null) {
			return;
		}
		BaseData baseData = even.getData();
		Long data = baseData.getData("LOAD_CHAT_AT_MSG");
		if (data == null) {
			return;
		}
		mModel.loadChatAtMsgResult(data, new ChatModle.OnUpdateChatMsgListener() {
			@Override
			public void onComplete(List<ChatMsgEntity> list) {
				// The offset grows by the number of messages returned, not by the page size. This
				// lets a later load-more continue after them. For example, an offset of 0 with 23
				// messages returned becomes 23, so the next load-more reads from 23.
				dataIndex += list.size();
				setChildPtrDataIndex();
				if (loadChatAtMsgResult != null) {
					loadChatAtMsgResult.setValue(list);
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
	}

	boolean isMsgLoading = false;

	/**
	 * Loads the first page of a group's messages. It resets the paging offset to 0, marks the
	 * group read, then fetches from offset 0. isClearMsg is passed through to the view to say
	 * whether the current list is replaced or kept. Calls that arrive while a load is running are
	 * dropped, not queued.
	 */
	private void loadChatGroupMsg(ChatGroupEntity chatGroupEntity, boolean isClearMsg) {
		if (isMsgLoading) {
			return;
		}
		isMsgLoading = true;
		// The offset restarts at 0 for every fresh load, so a later load-more continues from this
		// load and not from an earlier group. The child presenter is updated at once so both
		// offsets stay equal.
		dataIndex = 0;
		setChildPtrDataIndex();
		PrintUtils.printStackTrace(TAG);

		DataChatGroup.Builder builder = new DataChatGroup.Builder();
		if ((chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)
				|| (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER)) {

		} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
			GroupInfoEntity dataGroupInfo = chatGroupEntity.getGroupInfoEntity();
			builder.groupId(dataGroupInfo.getGroupId());

		} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
			PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
			builder.playerId(playerInfoEntity.getPlayerId());
		}
		DataChatGroup chatGroup = builder.channelType(chatGroupEntity.getChannelType().getNumber())
				.groupWeights(1)
				.idChatGroup(chatGroupEntity.getChatGroupId())
				.iconPath(chatGroupEntity.getIconPath())
				.iconId(chatGroupEntity.getIconID())
				.name(chatGroupEntity.getName())
				.serviceId(chatGroupEntity.getServiceId())
				.build();

		//标记为已读
		mModel.msgHaveread(chatGroupEntity, new ChatModle.OnChatGroupListener() {
			@Override
			public void onComplete(ChatGroupEntity data) {
				AppLog.i(TAG, "-------msgHaveread---------->", data);
				if (data != null) {
					if (updateChatGroup != null) {
						updateChatGroup.setValue(data.toString());
					}
					updateAllTips();
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});

		mModel.getChatGroupMessage(chatGroup, dataIndex, new ChatModle.OnUpdateChatMsgListener() {
			@Override
			public void onComplete(List<ChatMsgEntity> list) {
				AppLog.e(TAG, "---getChatGroupMessage-->", list);
				if (loadChatGroupMsgResult != null) {
					// The map always holds exactly one entry. Its key is isClearMsg, which tells
					// the view whether to replace its list or add to it.
					Map<Boolean, List<ChatMsgEntity>> data = new HashMap<>();
					data.put(isClearMsg, list);
					loadChatGroupMsgResult.setValue(data);
				}
				// The offset is advanced only after the page has been delivered. This is the step
				// that makes the next load-more ask for the following page. For example, a fresh
				// load reads at 0, then the offset becomes 10, so the first load-more reads at 10
				// and the next at 20.
				addPageDataIndex();
				// The flag is cleared after the offset moves, so a load-more can never start with
				// the old offset.
				isMsgLoading = false;
				// Only the last message of the page goes to Unity as the preview, and only when
				// the page is not empty.
				if (list.size() > 0) {
					ChatMsgEntity chatMsgEntity = list.get(list.size() - 1);
					AppLog.e(TAG, "---getChatGroupMessage-->", chatMsgEntity);
					sendUnityPreviewMessag(chatMsgEntity, UnityData.DataType.ChatMSg.getTypeCode());
				}
			}

			@Override
			public void onError(int code, String message) {
				isMsgLoading = false;
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
	}


	private void loadChatGroupMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatGroupEntity data = baseData.getData("LOAD_CHAT_GROUP_MSG");
		if (data == null) {
			return;
		}
		loadChatGroupMsg(data, false);
	}

	/**
	 * Fetches the next page at the current offset. It shares isMsgLoading with the fresh load, so
	 * the two can never overlap. Unlike the fresh load, it does not reset the offset and does not
	 * mark anything read.
	 */
	private void loadMoreChatGroupMsg(ChatGroupEntity chatGroupEntity) {
		if (isMsgLoading) {
			return;
		}
		isMsgLoading = true;
		DataChatGroup.Builder builder = new DataChatGroup.Builder();
		// This branch checks only the world channel. Any other type that is not group or private
		// falls through and gets no group id or player id on the builder.
		if ((chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD)) {

		} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
			GroupInfoEntity dataGroupInfo = chatGroupEntity.getGroupInfoEntity();
			builder.groupId(dataGroupInfo.getGroupId());

		} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
			PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
			builder.playerId(playerInfoEntity.getPlayerId());
		}
		DataChatGroup chatGroup = builder.channelType(chatGroupEntity.getChannelType().getNumber())
				.groupWeights(1)
				.idChatGroup(chatGroupEntity.getChatGroupId())
				.iconPath(chatGroupEntity.getIconPath())
				.iconId(chatGroupEntity.getIconID())
				.name(chatGroupEntity.getName())
				.serviceId(chatGroupEntity.getServiceId())
				.build();
		AppLog.e(TAG, "---------onUpFetch-----------------2", dataIndex);
		mModel.getChatGroupMessage(chatGroup, dataIndex, new ChatModle.OnUpdateChatMsgListener() {
			@Override
			public void onComplete(List<ChatMsgEntity> list) {
				if (loadMoreChatGroupMsgResult != null) {
					// An empty page is not passed to the view, but the offset still grows by 10.
					if (list.size() > 0) {
						loadMoreChatGroupMsgResult.setValue(list);
					}
				}
				addPageDataIndex();
				isMsgLoading = false;
			}

			@Override
			public void onError(int code, String message) {
				isMsgLoading = false;
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
	}

	private void loadMoreChatGroupMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatGroupEntity data = baseData.getData("LOAD_MORE_CHAT_GROUP_MSG");
		loadMoreChatGroupMsg(data);
	}

	private void newChatGroup(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatGroupEntity data = baseData.getData("NEW_CHAT_GROUP");
		mModel.newChatGroup(data, new ChatModle.OnChatGroupListener() {
			@Override
			public void onComplete(ChatGroupEntity data) {
				if (newChatGroupResult != null) {
					newChatGroupResult.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
	}

	private void requestChannelList() {
		mModel.requestChannelList();
	}

	private void saveCameraImagePath(ChatHomeMvpEven even) {
		if (even == null) {
			return;
		}
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatMsgEntity data = baseData.getData("SAVE_CAMERA_IMAGE_PATH");
		if (data == null) {
			return;
		} else {
			PictureEntity pictureEntity = data.getPictureEntity();
			// The message is kept only if it has a local image path, so the resume handler can
			// always read one from it.
			if (pictureEntity != null && !TextUtils.isEmpty(pictureEntity.getLocalPath())) {
				chatCameraMsgEntity = data;
			}
		}
	}

	/**
	 * Builds a private chat (channel id 4) from Unity player data and creates it as selected,
	 * owned by the local user.
	 */
	private void savePlayerDataAndNewChatGroup(UnityData.PrivateChat privateChat) {
		CommonUnityData.UnityPlayerInfo playerInfo = privateChat.getPlayerInfo();
		PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder()
				.headFrameUrl(playerInfo.getHeadIconFrame())
				.headUrl(playerInfo.getHeadIcon())
				.headId(playerInfo.getHeadIconID())
				.headFrameId(playerInfo.getHeadIconFrameID())
				.playerId(playerInfo.getPlayerId())
				.name(playerInfo.getName())
				.level(playerInfo.getLevel())
				.nameExtra(playerInfo.getUnionName())
				.build();
		PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
		ChatGroupEntity chatGroupEntity = new ChatGroupEntity.Builder()
				.channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE)
				.isSelect(true)
				.iconPath(playerInfoEntity.getHeadUrl())
				.iconFramePath(playerInfoEntity.getHeadFrameUrl())
				.iconID(playerInfoEntity.getHeadId())
				.iconFrameID(playerInfoEntity.getHeadFrameId())
				.channelId(4)
				.name(playerInfoEntity.getName())
				.newMessage("")
				.createUserId(localUserData.getPlayerId())
				.time(System.currentTimeMillis())
				.playerInfoEntity(playerInfoEntity)
				.serviceId(InitSdk.getGameServiceId())
				.build();

		mModel.newChatGroup(chatGroupEntity, new ChatModle.OnChatGroupListener() {
			@Override
			public void onComplete(ChatGroupEntity data) {
				if (newChatGroupResult != null) {
					newChatGroupResult.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
	}

	private void sendChatEmoji(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatMsgEntity data = baseData.getData("SEND_CHAT_EMOJI_MASSAGE");
		if (data != null) {
			sendChatMsg(data);
		}
	}

	/**
	 * This is the one path every outgoing message takes. First the world-channel permission is
	 * checked. Then the cooldown is checked, unless the message is CUSTOM. Then the send time is
	 * recorded and the original entity is handed to the model.
	 */
	private void sendChatMsg(ChatMsgEntity chatMsgEntity) {
		if (!sendMessageCondition()) {
			return;
		}
		//发送消息判断
		Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
		long tiem_stamp = chatMsgEntity.getTime_stamp();
		long lastMsgTime = DataManager.getInstance().getLastMsgTime();
		long cd = DataManager.getInstance().getCHAT_CD();
		if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.CUSTOM) {

		} else {
			// The cooldown compares this message's own timestamp with the last recorded send, in
			// the same unit as getCHAT_CD. For example, last = 1000, cd = 3000 and this message =
			// 2500 gives 1500, which is under 3000, so a toast is shown and nothing is sent.
			// CUSTOM messages skip this check entirely.
			if ((tiem_stamp - lastMsgTime) < cd) {
				ToastUtils.showShortSafe(resources.getString(R.string.layout_show_in_chat_cd));
				return;
			}
		}
		// The last-send time is written only after the check passes, and CUSTOM sends write it
		// too. A CUSTOM message can therefore start a cooldown for the next text message.
		DataManager.getInstance().setLastMsgTime(tiem_stamp);
		AppLog.i(TAG, "发送消息：", chatMsgEntity.toString());
		ChatMsgProto.ChatMsg chatMsg = chatMsgEntity.entityToPb(chatMsgEntity);
		ChatMsgEntity chatMsgEntity1 = chatMsgEntity.pbToEntity(chatMsg);
		if (chatMsgEntity1.getContent_type() == ChatMsgProto.ChatMsg.ContentType.VOICE) {
			VoiceEntity voiceEntity = chatMsgEntity1.getVoiceEntity();
			VoiceEntity oldVoice = chatMsgEntity.getVoiceEntity();
			if (voiceEntity == null || oldVoice == null) {
			} else {
				voiceEntity.setLocalPath(oldVoice.getLocalPath());
			}
		}
		mModel.sendChatMsg(chatMsgEntity);
	}

	private void sendChatTextMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		ChatMsgEntity chatMsgEntity = baseData.getData("SEND_CHAT_MASSAGE");
		sendChatMsg(chatMsgEntity);
	}

	/**
	 * Builds one message for Unity and sends it. Private-channel messages are never forwarded.
	 * When unityDataType is ChatMSg the payload is MsgData with main type 1. Any other type gets
	 * the tower format, which carries only the text and the sender.
	 */
	private void sendUnityPreviewMessag(ChatMsgEntity chatMsgEntity, int unityDataType) {
		if (chatMsgEntity.getChannel_type() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
			return;
		}
		DataChatMsg dataChatMsg = DataChatMsg.chatMsgEntityToDataChatMsg(chatMsgEntity);
		String message = DataManager.getInstance().dataChatMsgToString(dataChatMsg);
		int contentType = dataChatMsg.contentType;

		ChatNewMessageEntity chatNewMessageEntityBuilder = new Gson().fromJson(message, ChatNewMessageEntity.class);
		Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();

		// The raw serialized message is the fallback text. It is kept if the JSON does not parse
		// into a ChatNewMessageEntity.
		String content = message;
		String chatMsgContent = "";
		if (chatNewMessageEntityBuilder != null) {
			int resId = chatNewMessageEntityBuilder.getResId();
			chatMsgContent = chatNewMessageEntityBuilder.getContent();
			// Content type 8 is the expression case, per the comment below. The string resource is
			// used as a template for ExpressionManager, so resId must be valid whenever content is
			// not empty.
			if (contentType == 8) {
				//表情
				if (!TextUtils.isEmpty(chatMsgContent)) {
					String msg = resources.getString(resId);
					content = ExpressionManager.getInstance().replaceExpression(msg, chatMsgContent);
				}
			} else {
				if (!TextUtils.isEmpty(chatMsgContent)) {
					content = chatMsgContent;
				} else {
					// If there is no content, the text comes from the resource id. An empty
					// resource string falls back to the raw message. A missing resource gives an
					// empty string instead of throwing.
					try {
						content = resources.getString(resId);
						if (TextUtils.isEmpty(content)) {
							content = message;
						}
					} catch (Resources.NotFoundException e) {
						e.printStackTrace();
						content = "";
					}
				}
			}
		}
		// For system messages (type 9), subtype 1 is never sent to Unity. Every other subtype has
		// its angle-bracket tags removed by splitting on them and joining the pieces. For example,
		// "<b>Hi</b> all" becomes "", "Hi", " all", which joins to "Hi all".
		if (contentType == 9) {
			//系统消息
			if (dataChatMsg.systemMsgType == 1) {
				return;
			}
			Pattern pattern = Pattern.compile("<([^>]*)>");
			String[] hello = pattern.split(content);
			StringBuilder sb = new StringBuilder();
			for (String s : hello) {
				sb.append(s);
			}
			content = sb.toString();
			AppLog.e(TAG, "----dataChatMsgToString------", content);
		}

		PlayerInfoEntity payerInfoEntity = chatMsgEntity.getPlayerInfoEntity();
		UnityData.MsgData.Builder msgDataBuilder = new UnityData.MsgData.Builder();
		UnityData.CSTowerChatMsg_S2G.Builder towerChatMsgBuilder = new UnityData.CSTowerChatMsg_S2G.Builder();
		CommonUnityData.UnityPlayerInfo.Builder unityPlayerInfoBuilder;
		if (payerInfoEntity != null) {
			String nameExtra = payerInfoEntity.getNameExtra();
			unityPlayerInfoBuilder = new CommonUnityData.UnityPlayerInfo.Builder()
					.playerId(payerInfoEntity.getPlayerId())
					.userId(payerInfoEntity.getPlayerId())
					.name(payerInfoEntity.getName());
			CommonUnityData.UnityPlayerInfo unityPlayerInfo = unityPlayerInfoBuilder.build();
			// The union name is set only when it is not empty, so an empty nameExtra leaves
			// whatever the built UnityPlayerInfo already holds.
			if (!TextUtils.isEmpty(nameExtra)) {
				unityPlayerInfo.setUnionName(nameExtra);
			}
			msgDataBuilder.payerInfo(unityPlayerInfo);
			towerChatMsgBuilder.playerInfo(unityPlayerInfo);
		}

		// Unity always receives a non-null msg string.
		if (content == null) {
			content = "";
		}
		String json = "";
		String exInfo = "";
		// Custom messages (type 7) get their extra info from the child presenter. That presenter
		// and the custom entity must both be present here.
		if (contentType == 7) {
			String customJson = chatMsgEntity.getCustomEntity().getContent();
			exInfo = childPresenter.getExInfo(customJson);
		}
		if (unityDataType == UnityData.DataType.ChatMSg.getTypeCode()) {
			UnityData.MsgData msgData = msgDataBuilder
					.dataType(UnityData.DataType.ChatMSg)
					.msg(content)
					.msgId(chatMsgEntity.getMsgId())
					.exInfo(exInfo)
					.channelType(chatMsgEntity.getChannelId())
					.build();
			msgData.setType(unityDataType);
			msgData.setMainType(1);
			Gson gson = new Gson();
			json = gson.toJson(msgData);
		} else {
			UnityData.CSTowerChatMsg_S2G csTowerChatMsg_s2g = towerChatMsgBuilder
					.msg(content)
					.build();
			csTowerChatMsg_s2g.setType(unityDataType);
			Gson gson = new Gson();
			json = gson.toJson(csTowerChatMsg_s2g);
		}
		CommonUnityHelp.messageFromSdk(json);
	}

	private void setChildPtrDataIndex() {
		if (childPresenter == null) {
			return;
		} else {
			childPresenter.setDataIndex(dataIndex);
		}
	}

	/**
	 * Unity sends the messages as numbered keys, "CHAT_MESSAGE_UNITY_SYN0" up to size-1. A size of
	 * zero or less, or a missing size, does nothing. The loop is wrapped in an Observable so that
	 * it runs on the schedulers from schedulersTransformer.
	 */
	private void synchronizeMsg(ChatHomeMvpEven even) {

		BaseData baseData = even.getData();
		Integer integer = baseData.getData("CHAT_MESSAGE_UNITY_SYN_SIZE");
		if (integer == null) {
			return;
		} else {
			if (integer > 0) {
				ArrayList<ChatMsgEntity> chatMsgEntities = new ArrayList<>();
				for (int i = 0; i < integer; i++) {
					chatMsgEntities.add((ChatMsgEntity) baseData.getData("CHAT_MESSAGE_UNITY_SYN" + i));
				}
				if (chatMsgEntities.size() > 0) {
					new Observable<String>() {
						@Override
						protected void subscribeActual(Observer<? super String> observer) {
							for (ChatMsgEntity chatMsgEntity : chatMsgEntities) {
								// Only CUSTOM messages with non-empty content are checked. The
								// content is read twice: once as the base type to find its type
								// code, then again as the full type.
								if (chatMsgEntity.getContent_type() == ChatMsgProto.ChatMsg.ContentType.CUSTOM) {
									CustomEntity customEntity = chatMsgEntity.getCustomEntity();
									if (customEntity == null) {
									} else {
										String content = customEntity.getContent();
										if (TextUtils.isEmpty(content)) {
										} else {
											Gson gson = new Gson();
											CommonUnityData.BaseUnityData baseUnityData = gson.fromJson(content, CommonUnityData.BaseUnityData.class);
											int type = baseUnityData.getType();
											// A pray message is answered with a SyncPrayInfo that
											// carries only its prayId. A team invite is answered
											// with a SyncTeamInfo that carries the message's
											// channel id and the room id. Both go straight back to
											// Unity.
											if (type == UnityData.DataType.PrayMssage.getTypeCode()) {
												UnityData.PrayMssage prayMssage = gson.fromJson(content, UnityData.PrayMssage.class);
												UnityData.SyncPrayInfo syncPrayInfo = new UnityData.SyncPrayInfo.Builder()
														.prayId(prayMssage.getPrayId())
														.type(UnityData.DataType.SyncPrayInfo.getTypeCode())
														.build();
												String json = gson.toJson(syncPrayInfo);
												CommonUnityHelp.messageFromSdk(json);
											}
											if (type == UnityData.DataType.InviteTeam.getTypeCode()) {
												UnityData.InviteTeam inviteTeam = gson.fromJson(content, UnityData.InviteTeam.class);
												UnityData.SyncTeamInfoS2G teamInfoS2G = new UnityData.SyncTeamInfoS2G();
												teamInfoS2G.setChannelType(chatMsgEntity.getChannelId());
												teamInfoS2G.setRoomId(inviteTeam.getRoomId());
												teamInfoS2G.setType(UnityData.DataType.S2G_SyncTeamInfo.getTypeCode());
												String json = gson.toJson(teamInfoS2G);
												CommonUnityHelp.messageFromSdk(json);
											}
										}
									}
								}

							}
							observer.onComplete();
						}
					}.compose(RxUtils.<String>schedulersTransformer())
							.subscribe(new Consumer<String>() {
								@Override
								public void accept(String s) throws Exception {
								}
							});
				}
			}
		}
	}

	private void topChatGroupMsg(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		if (baseData == null) {
			return;
		}
		ChatGroupEntity data = baseData.getData("TOP_CHAT_GROUP_MSG");
		if (data == null) {
			return;
		} else {
			mModel.topChatGroupMsg(data, new ChatModle.OnGroupCacheListener() {
				@Override
				public void onComplete(List<ChatGroupEntity> list) {
					ChatGroupEntity chatGroupEntity = list.get(0);
					if (updateChatGroup != null) {
						updateChatGroup.setValue(chatGroupEntity.toString());
					}
					updateAllTips();
				}

				@Override
				public void onError(int code, String message) {
					ToastUtils.showShortSafe(message);
					AppLog.i(TAG, "-onError-------->", code, message);
				}
			});
		}
	}

	/**
	 * Sums unread counts across all cached groups, skipping no-disturb groups. The result goes to
	 * both the view badge and Unity. The badge text is capped, but Unity gets the real count. For
	 * example, 150 unread shows "99+" with count 150. Zero unread gives an empty badge and
	 * haveUnreadMsg false.
	 */
	private void updateAllTips() {
		int allUnreadCount = 0;

		List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
		for (ChatGroupEntity chatGroupEntity : chatGroupEntities) {
			if (chatGroupEntity.isNotDisturb()) {
				continue;
			}
			allUnreadCount += chatGroupEntity.getUnread();
		}
		boolean isTips = false;
		String resTips = "";
		if (allUnreadCount > 0) {
			if (allUnreadCount > 99) {
				resTips = "99+";
			} else {
				resTips = String.valueOf(allUnreadCount);
			}
			isTips = true;
		}
		if (updateAllTipsRes != null) {
			updateAllTipsRes.setValue(resTips);
		}
		UnityData.HaveUnreadMsg unreadMsg = new UnityData.HaveUnreadMsg();
		unreadMsg.setMainType(1);
		unreadMsg.setType(UnityData.DataType.HaveUnreadMsg.getTypeCode());
		unreadMsg.setHaveUnreadMsg(isTips);
		unreadMsg.setCount(allUnreadCount);
		Gson gson = new Gson();
		String json = gson.toJson(unreadMsg);
		CommonUnityHelp.messageFromSdk(json);
	}

	private void uploadImage(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		String imagePath = baseData.getData("UPLOAD_IMAGE");
		ChatMsgEntity chatMsgEntity = baseData.getData("MESSAGE_DATA");
		if (TextUtils.isEmpty(imagePath)) {
			return;
		}
		// The image message is sent only after the upload succeeds. A failed upload is logged and
		// nothing is sent.
		AppPicuterHelp.uploadImage(new File(imagePath), new AppPicuterHelp.OnNetworkDataListener() {
			@Override
			public void onComplete(NetworkData data) {

				AppPicuterHelp.ImageItem imageItem = (AppPicuterHelp.ImageItem) data.getData();

				imageItem.setImageLocalPath(imagePath);
				data.setData(imageItem);
				AppLog.i(TAG, "--------上传成功--------" + imageItem.toString());
				PictureEntity pictureEntity = new PictureEntity.Builder()
						.thumbnail_size((int) imageItem.getmThumbnailSize())
						.size((int) imageItem.getmImagePathSize())
						.image_remote_url(imageItem.getmImagePath())
						.humbnail_remote_url(imageItem.getmThumbnail())
						.localPath(imagePath)
						.isLocal(false)
						.build();
				chatMsgEntity.setPictureEntity(pictureEntity);
				if (uploadLiveData != null) {
					uploadLiveData.setValue(chatMsgEntity);
				}
				AppLog.i(TAG, "--------上传成功--------" + chatMsgEntity.toString());
				//发送
				sendChatMsg(chatMsgEntity);
			}

			@Override
			public void onError(int code, String message) {
				AppLog.i(TAG, "code :" + code, "message :" + message);
			}
		});
	}

	private void uploadVoice(ChatHomeMvpEven even) {
		BaseData baseData = even.getData();
		VoiceEntity voiceEntity = baseData.getData("UPLOAD_VOICE");
		ChatMsgEntity chatMsgEntity = baseData.getData("MESSAGE_DATA");
		String remote_url = voiceEntity.getRemote_url();
		if (TextUtils.isEmpty(remote_url)) {
			return;
		}
		// Only local recordings are uploaded; remote_url holds the local file path until then. The
		// new entity stores the uploaded file name as remote_url and its directory plus the name
		// as the local path.
		if (voiceEntity.isLocal()) {
			File file = new File(remote_url);
			mModel.uploadVoice(file, new ChatModle.OnFileDataListener() {
				@Override
				public void onComplete(FileManager.FileSourceData data) {
					String nameUUID = data.getNewFileName();
					AppLog.i(TAG, "code :" + data.toString());

					VoiceEntity voiceEntityNew = new VoiceEntity.Builder()
							.remote_url(nameUUID)
							.duration(voiceEntity.getDuration())
							.localPath(data.getNewFilePath() + File.separatorChar + data.getNewFileName())
							.size(data.getSize())
							.isLocal(false)
							.build();
					chatMsgEntity.setVoiceEntity(voiceEntityNew);
					AppLog.i(TAG, "--------上传成功--------" + chatMsgEntity.toString());
					//发送
					sendChatMsg(chatMsgEntity);
				}

				@Override
				public void onError(int code, String message) {
					AppLog.i(TAG, "code :" + code, "message :" + message);
					ToastUtils.showShortSafe(LanguageManager.getInstance().getCurrentLocaleRes()
							.getString(R.string.layout_show_toast_net_error) + message);
				}
			});
		}
	}

	private void voiceMsgIsRead(ChatHomeMvpEven even) {
		if (even == null) {
			return;
		}
		BaseData baseData = even.getData();
		ChatMsgEntity chatMsgEntity = baseData.getData("VOICE_IS_READ");
		if (chatMsgEntity == null) {
			return;
		} else {
			mModel.voiceMsgIsRead(chatMsgEntity);
		}
	}

	/**
	 * Dispatches view events by tag. Unknown tags are ignored.
	 */
	@Override
	public void accept(ChatHomeMvpEven even) throws Exception {
		switch (even.getTag()) {
			case "SEND_INIT_MASSAGE":
				bindEvent();
				break;
			case "SEND_CHAT_MASSAGE":
				sendChatTextMsg(even);
				break;
			case "UPLOAD_IMAGE":
				uploadImage(even);
				break;
			case "UPLOAD_VOICE":
				uploadVoice(even);
				break;
			case "EXIST_CHAT_GROUP":
				existChatGroup(even);
				break;
			case "NEW_CHAT_GROUP":
				newChatGroup(even);
				break;
			case "LOAD_CHAT_GROUP_MSG":
				loadChatGroupMsg(even);
				break;
			case "DELETE_CHAT_GROUP_MSG":
				deleteChatGroupMsg(even);
				break;
			case "TOP_CHAT_GROUP_MSG":
				topChatGroupMsg(even);
				break;
			case "CANCEL_TOP_CHAT_GROUP_MSG":
				cancelTopChatGroupMsg(even);
				break;
			case "CHAT_SPEAK_REQ":
				chatSpeakReq(even);
				break;
			case "CHAT_STOP_SPEAK_REQ":
				chatStopSpeakReq(even);
				break;
			case "CHAT_SPEAK_REQ_LIFT":
				chatSpeakReqLift(even);
				break;
			case "CHAT_BLACK_ADD_REQ":
				chatBlackAddReq(even);
				break;
			case "CHAT_BLACK_REMOVE_REQ":
				chatBlackRemoveReq(even);
				break;
			case "LOAD_MORE_CHAT_GROUP_MSG":
				loadMoreChatGroupMsg(even);
				break;
			case "SEND_CHAT_EMOJI_MASSAGE":
				sendChatEmoji(even);
				break;
			case "LOAD_CHAT_AT_MSG":
				loadChatAtMsgResult(even);
				break;
			case "CHAT_GET_ROOM_LIST_REQ":
				requestChannelList();
				break;
			case "CHAT_SWITCH_ROOM_REQ":
				chatChannelSwitchReq(even);
				break;
			case "CHAT_REFRESH_ROOM_REQ":
				chatChannelRefresh(even);
				break;
			case "CHAT_WITHDRAW_REQ":
				chatWithdraw(even);
				break;
			case "CACHE_CLEAR_REQ":
				clearCache();
				break;
			case "DOWNLOAD_VOICE_REQ":
				downloadVoice(even);
				break;
			case "VOICE_IS_READ":
				voiceMsgIsRead(even);
				break;
			case "CHAT_TRANS_REQ":
				googleTransReq(even);
				break;
			case "CHAT_FRIEND_ADD_REQ":
				addBuddy(even);
				break;
			case "CHAT_FRIEND_REMOVE_REQ":
				deleteBuddy(even);
				break;
			case "CHAT_MESSAGE_UNITY_SYN":
				synchronizeMsg(even);
				break;
			case "CHAT_REPORT_REQ":
				chatReport(even);
				break;
			case "CHANNEL_NOT_DISTURB_REQ":
				channelNotDisturb(even);
				break;
			case "RELOAD_EXPRESSION_REQ":
				initExpression();
				break;
			case "SAVE_CAMERA_IMAGE_PATH":
				saveCameraImagePath(even);
				break;
		}
	}

	@Override
	protected Map<String, LiveData> addLiveData() {
		return new HashMap<>();
	}

	/**
	 * The model's events are set up before it is returned, so they are ready before init registers
	 * its listeners.
	 */
	@Override
	protected ChatModle bindModel() {
		ChatModle chatModle = new ChatModle();
		chatModle.initEvent();
		return chatModle;
	}

	@Override
	protected void init() {
		super.init();
		initChildPtr();
		// On a language change, the names of the shown server, world and channel 6 groups are
		// rebuilt from the new locale. For world groups this includes the room number. Any other
		// group keeps its name.
		LanguageManager.getInstance().addListener(TAG, new LanguageManager.LanguageListener() {
			@Override
			public void onUpdate() {
				Resources resources = LanguageManager.getInstance().getCurrentLocaleRes();
				ModuleDataManager.getInstance().updateLanguage();

				List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntitiesSelectShow();
				for (ChatGroupEntity chatGroupEntity : chatGroupEntities) {
					if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER) {
						chatGroupEntity.setName(AppStringConstants.APP_LOCAL_GROUP_NAME);
					} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
						String name = AppStringConstants.APP_WORD_GROUP_NAME + String.format(resources.getString(R.string.layout_show_channel_id), chatGroupEntity.getRoomId());

						chatGroupEntity.setName(name);
					} else if (chatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) {
						if (chatGroupEntity.getChannelId() == 6) {
							//临时群组
							chatGroupEntity.setName(resources.getString(R.string.layout_show_temp_group_name));
						}
					}
				}
			}
		});
		mModel.setOnChatMsgListener(new ChatModle.OnChatMsgListener() {
			@Override
			public void onComplete(ChatMsgEntity data) {
				AppLog.i(TAG, "----setOnChatMsgListener-----onComplete-------->", data.toString());
				mModel.saveChatMsg(data, new ChatModle.OnChatMsgListener() {
					@Override
					public void onComplete(ChatMsgEntity data) {
						AppLog.i(TAG, "-----11----onComplete-------->", data.toString());

						// Only the shown group's messages go to the message view and the Unity
						// preview. Every message still updates the group list and the badge.
						if (DataManager.getInstance().isShowGroup(data)) {
							if (chatMsgEntityLiveData != null) {
								chatMsgEntityLiveData.setValue(data);
							} else {
								// With no view bound, the shown group's cached list is emptied, so
								// a later bind starts from a fresh load.
								DataManager.getInstance().setShowGroupMsgList(new ArrayList<ChatMsgEntity>());
							}
							sendUnityPreviewMessag(data, UnityData.DataType.ChatMSg.getTypeCode());

							if (updateChatGroupName != null) {
								updateChatGroupName.setValue(DataManager.getInstance().getShowGroup());
							}
						}
						//发送战区聊天信息
						if (data.getChannelId() == 6) {
							sendUnityPreviewMessag(data, UnityData.DataType.S2G_TowerChatMsg.getTypeCode());
						}
						if (updateChatGroup != null) {
							updateChatGroup.setValue(data.toString());
						}
						updateAllTips();
					}

					@Override
					public void onError(int code, String message) {

					}
				});
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
		mModel.initKeyWord(new ChatModle.OnDataResultListener() {
			@Override
			public void onComplete(Boolean data) {

			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
		mModel.setOnChatGroupInfoPushListener(new ChatModle.OnChatGroupInfoPushListener() {
			@Override
			public void onComplete(GroupProto.GroupInfoPush chatGroupInfoPush) {
				GroupProto.GroupInfo groups = chatGroupInfoPush.getGroups();
				AppLog.i(TAG, "-onComplete----1---->", chatGroupInfoPush.toString());
				AppLog.i(TAG, "-onComplete----2---->", chatGroupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.REMOVE);
				AppLog.i(TAG, "-onComplete----3---->", chatGroupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.ADD);
				GroupInfoEntity groupInfoEntity = new GroupInfoEntity.Builder().build();
				groupInfoEntity = groupInfoEntity.pbToEntity(groups);
				int res_id = ResourcesUtil.getMipmapId("group_head_icon");
				ChatGroupEntity chatGroupEntity = new ChatGroupEntity.Builder()
						.channelId(groups.getChannelId())
						.groupInfoEntity(groupInfoEntity)
						.name(groups.getGroupName())
						.isSelect(false)
						.iconID(groups.getGroupIcon())
						.iconFrameID(groups.getGroupFrame())
						.iconPath(ResourcesUtil.getResourcesUri(res_id))
						.time(System.currentTimeMillis())
						.newMessage("")
						.serviceId(InitSdk.getGameServiceId())
						.channelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP)
						.build();
				PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
				Long playerId = localUserData.getPlayerId();

				if (chatGroupInfoPush.getOperateCase() == GroupProto.GroupInfoPush.OperateCase.MEMBER_OPERATE) {
					//成员
					if (chatGroupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.ADD) {
						// The new group is auto-selected when the local player caused the change,
						// or when the group is on channel 6. Channel 6 is the one the language
						// listener renames to the temporary group name.
						if (chatGroupInfoPush.getOperatorId() == playerId || groups.getChannelId() == 6) {
							chatGroupEntity.setSelect(true);
						}
						mModel.newChatGroup(chatGroupEntity, new ChatModle.OnChatGroupListener() {
							@Override
							public void onComplete(ChatGroupEntity data) {
								AppLog.e(TAG, "--onComplete-->", data.toString());
								if (newChatGroupResult != null) {
									newChatGroupResult.setValue(data);
								}
								mModel.chatGroupInfoPush(chatGroupInfoPush);
								// Once the group is saved, history is fetched for every newly
								// joined group except channel 6.
								if (chatGroupEntity.getChannelId() != 6) {
									mModel.getChatHistoryMsg(chatGroupInfoPush.getGroups().getGroupId());
								}
							}

							@Override
							public void onError(int code, String message) {
								ToastUtils.showShortSafe(message);

							}
						});
					} else if (chatGroupInfoPush.getMemberOperate() == GroupProto.OperateType.MemberOperate.REMOVE) {
						AppLog.e(TAG, "------GroupProto.OperateType.MemberOperate.REMOVE---------");
						chatGroupEntity.setChannelType(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP);
						// If the local player caused the removal, or the group is on channel 6,
						// the whole group is dissolved locally and the shown group is reloaded
						// from offset 0. Otherwise the push is stored and only the local player is
						// removed from the cached member list.
						if (chatGroupInfoPush.getOperatorId() == playerId || groups.getChannelId() == 6) {
							mModel.dissolveGroup(chatGroupEntity, new ChatModle.OnGroupCacheListener() {
								@Override
								public void onComplete(List<ChatGroupEntity> list) {
									ChatGroupEntity chatGroupEntity = list.get(0);
									if (updateChatGroup != null) {
										updateChatGroup.setValue(chatGroupEntity.toString());
									}
									updateAllTips();
									//刷新当前消息
									ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
									loadChatGroupMsg(showGroup, true);
								}

								@Override
								public void onError(int code, String message) {
									ToastUtils.showShortSafe(message);
									AppLog.i(TAG, "-onError-------->", code, message);
								}
							});
						} else {
							mModel.chatGroupInfoPush(chatGroupInfoPush);
							List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
							for (int i = 0; i < chatGroupEntities.size(); i++) {
								ChatGroupEntity chatGroupEntity1 = chatGroupEntities.get(i);
								if ((chatGroupEntity1.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP) &&
										chatGroupEntity1.getGroupInfoEntity().getGroupId() == chatGroupEntity.getGroupInfoEntity().getGroupId()) {
									List<PlayerInfoEntity> memberInfo = chatGroupEntity1.getGroupInfoEntity().getMemberInfo();
									// The member list is scanned from the end and edited in place.
									// It stops at the first match, so at most one entry is removed
									// from each matching group.
									for (int j = memberInfo.size() - 1; j >= 0; j--) {
										PlayerInfoEntity localUserData1 = DataManager.getInstance().getLocalUserData();
										if (memberInfo.get(j).getPlayerId().equals(localUserData1.getPlayerId())) {
											memberInfo.remove(j);
											break;
										}
									}
								}
							}
						}
					}
				} else if (chatGroupInfoPush.getOperateCase() == GroupProto.GroupInfoPush.OperateCase.GROUP_OPERATE) {
					if (chatGroupInfoPush.getGroupOperate() == GroupProto.OperateType.GroupOperate.CREATE) {
						if (chatGroupInfoPush.getOperatorId() == playerId || groups.getChannelId() == 6) {
							chatGroupEntity.setSelect(true);
						}
						chatGroupEntity.setNewCreate(true);
						mModel.newChatGroup(chatGroupEntity, new ChatModle.OnChatGroupListener() {
							@Override
							public void onComplete(ChatGroupEntity data) {
								AppLog.e(TAG, "--onComplete-->", data.toString());
								if (newChatGroupResult != null) {
									newChatGroupResult.setValue(data);
								}
								mModel.chatGroupInfoPush(chatGroupInfoPush);
							}

							@Override
							public void onError(int code, String message) {
								ToastUtils.showShortSafe(message);
							}
						});
					} else if (chatGroupInfoPush.getGroupOperate() == GroupProto.OperateType.GroupOperate.DISSOLVE) {
						//删除群
						if (chatGroupInfoPush.getOperatorId() == playerId || chatGroupInfoPush.getDissolveGroupType() == GroupProto.OperateType.DissolveGroupType.TEMPORARY) {
							mModel.dissolveGroup(chatGroupEntity, new ChatModle.OnGroupCacheListener() {
								@Override
								public void onComplete(List<ChatGroupEntity> list) {
									ChatGroupEntity chatGroupEntity = list.get(0);
									if (updateChatGroup != null) {
										updateChatGroup.setValue(chatGroupEntity.toString());
									}
									updateAllTips();
									//刷新当前消息
									ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
									loadChatGroupMsg(showGroup, true);
								}

								@Override
								public void onError(int code, String message) {
									ToastUtils.showShortSafe(message);
									AppLog.i(TAG, "-onError-------->", code, message);
								}
							});
						} else {
							mModel.chatGroupInfoPush(chatGroupInfoPush);
						}
					} else if (chatGroupInfoPush.getGroupOperate() == GroupProto.OperateType.GroupOperate.UPDATE) {
						mModel.updateGroup(chatGroupEntity, chatGroupInfoPush.getOperatorId(), new ChatModle.OnGroupCacheListener() {
							@Override
							public void onComplete(List<ChatGroupEntity> list) {
								ChatGroupEntity updatedGroupEntity = list.get(0);
								if (updateChatGroup != null) {
									updateChatGroup.setValue(updatedGroupEntity.toString());
								}
								if (updateChatGroupName != null) {
									// The name channel gets the entity built from the push, not
									// the one the model returns.
									updateChatGroupName.setValue(chatGroupEntity);
								}
								updateAllTips();
							}

							@Override
							public void onError(int code, String message) {
								ToastUtils.showShortSafe(message);
								AppLog.i(TAG, "-onError-------->", code, message);
							}
						});
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
		mModel.setOnMemberUpdatePushListener(new ChatModle.OnMemberUpdatePushListener() {
			@Override
			public void onComplete(MemberUpdatePushEntity data) {
				if (memberUpdatePush != null) {
					memberUpdatePush.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
			}
		});
		mModel.setOnChatSpeakReqBanListener(new ChatModle.OnChatSpeakReqBanListener() {
			@Override
			public void onComplete(ChatSpeakResEntity data) {
				if (data.getPlayerInfoEntity() == null || data.getGroupEntity() == null) {
					AppLog.e(TAG, "数据不完整，不做处理");
					ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
				} else {
					ChatGroupEntity groupEntity = data.getGroupEntity();
					//检查禁言是否是当前群组
					if (DataManager.getInstance().isShowGroup(groupEntity)) {
						if (chatSpeakReqResult != null) {
							chatSpeakReqResult.setValue(data);
						}
					} else {
						ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
						AppLog.e(TAG, "没有找到当前群组");
					}
				}
			}

			@Override
			public void onError(int code, String message) {
				ToastUtils.showShortSafe(message);
				AppLog.i(TAG, "-onError-------->", code, message);
			}
		});
		mModel.setOnChatSpeakBanPushListener(new ChatModle.OnChatSpeakBanPushListener() {
			@Override
			public void onComplete(ChatSpeakBanBushEntity data) {
				if (chatSpeakBanPush != null) {
					chatSpeakBanPush.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {

			}
		});
		mModel.setOnChatChannelListResListener(new ChatModle.OnChatChannelListResListener() {
			@Override
			public void onComplete(List<ChatRoomListEntity> data) {
				AppLog.e(TAG, "chatChannelListResult", data);
				if (chatChannelListResult != null) {
					chatChannelListResult.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
			}
		});
		mModel.setOnChatChannelSwitchResListener(new ChatModle.OnChatChannelSwitchResListener() {
			@Override
			public void onComplete(ChatRoomRspEntity data) {
				AppLog.e(TAG, "chatChannelSwitchResult", data.toString());
				if (chatChannelSwitchResult != null) {
					chatChannelSwitchResult.setValue(data);
				}
			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
			}
		});
		mModel.setOnChatWithdrawResListener(new ChatModle.OnChatWithdrawResListener() {
			@Override
			public void onComplete(ChatMsgEntity data) {
				if (DataManager.getInstance().isShowGroup(data)) {
					if (chatWithdrawResult != null) {
						chatWithdrawResult.setValue(data);
					}
				}

			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
			}
		});
		mModel.setOnDownLoadVoiceListener(new ChatModle.OnDownLoadVoiceListener() {
			@Override
			public void onComplete(ChatMsgEntity data) {
				if (downloadVoiceResult != null) {
					downloadVoiceResult.setValue(data);
				}

			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(R.string.layout_show_toast_operation_failed);
			}
		});
		mModel.setOnTransRspListener(new ChatModle.OnTransRspListener() {
			@Override
			public void onComplete(ChatTransRspEntity data) {
				if (chatTransResult != null) {
					chatTransResult.setValue(data);
				}


			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(message);
			}
		});
		mModel.setOnHistoryMsgListener(new ChatModle.OnHistoryMsgListener() {
			@Override
			public void onComplete(ChatGroupEntity chatGroupEntity) {
				ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
				// When history arrives for the group on screen, it is reloaded with clear, because
				// the new history changes its whole message list.
				if (chatGroupEntity.getChatGroupId() == showGroup.getChatGroupId()) {
					DataManager.getInstance().setShowGroup(showGroup);
					loadChatGroupMsg(chatGroupEntity, true);
				}

				if (updateChatGroup != null) {
					updateChatGroup.setValue(chatGroupEntity.toString());
				}
				updateAllTips();
			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(message);
			}
		});
		mModel.setOnChatNoDisturbListener(new ChatModle.OnChatNoDisturbListener() {
			@Override
			public void onComplete(ChatNoDisturbEntity chatNoDisturbEntity) {
				if (noDisturbResult != null) {
					noDisturbResult.setValue(chatNoDisturbEntity);
				}
				updateAllTips();
			}

			@Override
			public void onError(int code, String message) {
				AppLog.e(TAG, "数据不完整，不做处理");
				ToastUtils.showShortSafe(message);
			}
		});
		addSubscribe(RxBus.getInstance().
				toObservable(UnityEvent.EventType.PRIVATE_CHAT, UnityEvent.EventTag.PRIVATE_CHAT)
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							UnityData.PrivateChat privateChat = (UnityData.PrivateChat) data.toData();
							savePlayerDataAndNewChatGroup(privateChat);
						}
					}
				}));
		addSubscribe(RxBus.getInstance().
				toObservableUiThread("PLAYER_DATA_UPDATE_TYPE", "PLAYER_DATA_UPDATE_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof CommonEventData) {
							PlayerInfoEntity entity = (PlayerInfoEntity) ((CommonEventData) data).toData();
							if (entity == null) {
								return;
							}
							if (updateUserInfoResult != null) {
								updateUserInfoResult.setValue(entity);
							}
							mModel.updateChatGroupPlayer(Collections.singletonList(entity), new ChatModle.OnChatGroupListener() {
								@Override
								public void onComplete(ChatGroupEntity data) {
									if (updateChatGroup != null) {
										updateChatGroup.setValue("");
									}
									updateAllTips();
								}

								@Override
								public void onError(int code, String message) {

								}
							});

						}
					}
				}, RxUtils.commErrorConsumer()));
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("EVENT_TYPE_8", "EVENT_TAG_-2")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent defeventData) throws Exception {
						PbEventData pbEventData = (PbEventData) defeventData.getEventData();
						// Only successful pushes are handled. Each player is sent to the view one
						// at a time. The model is updated only if at least one player was parsed.
						if (pbEventData.getResultCode() == 0) {
							PlayerInfoProto.PlayerUpdatePush playerUpdatePush = PlayerInfoProto.PlayerUpdatePush.parseFrom(pbEventData.getPbData());
							AppLog.e(TAG, "-----PLAYER_INFO_UPDATE-----", playerUpdatePush);
							List<PlayerInfoProto.PlayerInfo> playerInfoList = playerUpdatePush.getPlayerInfoList();
							List<PlayerInfoEntity> playerInfoEntities = new ArrayList<>();
							for (PlayerInfoProto.PlayerInfo playerInfo : playerInfoList) {
								PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity().pbToEntity(playerInfo);
								playerInfoEntities.add(playerInfoEntity);
								if (updateUserInfoResult != null) {
									updateUserInfoResult.setValue(playerInfoEntity);
								}
							}

							if (playerInfoEntities.size() == 0) {
								return;
							} else {
								mModel.updateLocalUser(playerInfoEntities);
								mModel.updateChatGroupPlayer(playerInfoEntities, new ChatModle.OnChatGroupListener() {
									@Override
									public void onComplete(ChatGroupEntity data) {
										if (updateChatGroup != null) {
											updateChatGroup.setValue("");
										}
										updateAllTips();
									}

									@Override
									public void onError(int code, String message) {

									}
								});
							}

						}
					}
				}, RxUtils.commErrorConsumer()));
		addSubscribe(RxBus.getInstance().
				toObservableUiThread(UnityEvent.EventType.G2S_CHANGE_CHANEL, UnityEvent.EventTag.G2S_CHANGE_CHANEL)
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {

						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							UnityData.CSChangeChannel csChangeChannel = (UnityData.CSChangeChannel) data.toData();
							mModel.changeChannel(csChangeChannel, new ChatModle.OnChatGroupListener() {
								@Override
								public void onComplete(ChatGroupEntity data) {
									if (newChatGroupResult != null) {
										newChatGroupResult.setValue(data);
									}
								}

								@Override
								public void onError(int code, String message) {

								}
							});
						}
					}
				}, RxUtils.commErrorConsumer()));
		//1
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("1_ChAT_SERVICE_EVENT_TYPE", "1_ChAT_SERVICE_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof ChatBuddyRemarkEntity) {
							ChatBuddyRemarkEntity chatBuddyRemarkEntity = (ChatBuddyRemarkEntity) data.toData();

							List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
							ChatGroupEntity chatGroupEntity = null;
							for (ChatGroupEntity tempChatGroupEntity : chatGroupEntities) {
								if (tempChatGroupEntity.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE) {
									if (tempChatGroupEntity.getPlayerInfoEntity() == null) {

									} else {
										// Only the first private chat with this player is changed.
										// The cached player entity is edited in place before it is
										// saved.
										if (tempChatGroupEntity.getPlayerInfoEntity().getPlayerId().equals(chatBuddyRemarkEntity.getPlayerId())) {
											chatGroupEntity = tempChatGroupEntity;
											break;
										}
									}
								}
							}
							if (chatGroupEntity == null) {
								//没有找到需要修改的私聊
							} else {
								PlayerInfoEntity playerInfoEntity = chatGroupEntity.getPlayerInfoEntity();
								playerInfoEntity.setRemark(chatBuddyRemarkEntity.getRemark());

								mModel.updateChatGroupPlayer(Collections.singletonList(playerInfoEntity), new ChatModle.OnChatGroupListener() {
									@Override
									public void onComplete(ChatGroupEntity data) {
										if (updateBuddyRemarkPush != null) {
											updateBuddyRemarkPush.setValue(chatBuddyRemarkEntity);
										}

									}

									@Override
									public void onError(int code, String message) {

									}
								});
							}
						}
					}
				}));
		//2
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("2_ChAT_SERVICE_EVENT_TYPE", "2_ChAT_SERVICE_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof PushEventData) {
							List<PlayerInfoEntity> playerInfoEntities = (List<PlayerInfoEntity>) data.toData();
							List<PlayerInfoExtendEntity> playerInfoEntityArrayList = new ArrayList<>();
							for (PlayerInfoEntity playerInfoEntity : playerInfoEntities) {
								playerInfoEntityArrayList.add(new PlayerInfoExtendEntity().playerInfoToExtendInfo(playerInfoEntity));
							}
							if (viewGroupMemberPush != null) {
								viewGroupMemberPush.setValue(playerInfoEntityArrayList);
							}
						}
					}
				}));
		//4
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("4_ChAT_SERVICE_EVENT_TYPE", "4_ChAT_SERVICE_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof PushEventData) {
							List<GroupInfoEntity> groups = (List<GroupInfoEntity>) data.toData();
							List<ChatGroupEntity> chatGroupEntities = DataManager.getInstance().getGroupEntities();
							Map<Long, String> untitledGroup = new HashMap<>();
							for (ChatGroupEntity chatGroupEntity : chatGroupEntities) {
								// Groups on channel 3 keep the icon they already have in the
								// cache. Every other group gets one of the five default icons,
								// chosen at random each time a push arrives.
								if (chatGroupEntity.getChannelId() == 3) {
									untitledGroup.put(chatGroupEntity.getGroupInfoEntity().getGroupId(), chatGroupEntity.getIconPath());
								}
							}
							int[] rids = {
									ResourcesUtil.getMipmapId("def_friend_group_icon_1"),
									ResourcesUtil.getMipmapId("def_friend_group_icon_2"),
									ResourcesUtil.getMipmapId("def_friend_group_icon_3"),
									ResourcesUtil.getMipmapId("def_friend_group_icon_4"),
									ResourcesUtil.getMipmapId("def_friend_group_icon_5"),
							};
							for (GroupInfoEntity groupInfoEntity : groups) {
								// nextInt(5) returns 0 to 4, which matches the five entries in
								// rids.
								String iconUrl = ResourcesUtil.getResourcesUri(rids[new Random().nextInt(5)]);
								if (untitledGroup.get(groupInfoEntity.getGroupId()) != null) {
									iconUrl = untitledGroup.get(groupInfoEntity.getGroupId());
								}
								groupInfoEntity.setGroupIconUrl(iconUrl);
							}
							if (viewAllGroupPush != null) {
								viewAllGroupPush.setValue(groups);
							}
						}
					}
				}));
		//3
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("3_ChAT_SERVICE_EVENT_TYPE", "3_ChAT_SERVICE_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof PushEventData) {
							Long id = (Long) data.toData();

							if (deleteFriendPush != null) {
								deleteFriendPush.setValue(id);
							}
						}
					}
				}));
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread(UnityEvent.EventType.G2S_REQ_REPORT, UnityEvent.EventTag.G2S_REQ_REPORT)
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							UnityData.ReqReport reqReport = (UnityData.ReqReport) data.toData();
							CommonUnityData.UnityPlayerInfo playerInfo3 = reqReport.getPlayerInfo();
							if (playerInfo3 != null) {
								PlayerInfoEntity playerInfoEntity = new PlayerInfoEntity.Builder()
										.playerId(playerInfo3.getPlayerId())
										.name(playerInfo3.getName())
										.level(playerInfo3.getLevel())
										.headFrameId(playerInfo3.getHeadIconFrameID())
										.headId(playerInfo3.getHeadIconID())
										.build();
								ReportDialog reportDialog = new ReportDialog(UnityActivityManager.getActivity());
								reportDialog.setPlayerInfoEntity(playerInfoEntity)
										.setListener(new ReportDialog.ReportListener() {
											@Override
											public void onComplete(ChatReportReqEntity chatReportReqEntity) {
												// The dialog result is wrapped as a CHAT_REPORT_REQ
												// event and handled by chatReport, so it follows the
												// same null checks as a report from the view.
												ChatHomeMvpEven chatMvpEven = new ChatHomeMvpEven();
												chatMvpEven.setTag("CHAT_REPORT_REQ");
												BaseData baseData = new BaseData.Builder().build();
												baseData.putData("CHAT_REPORT_REQ", chatReportReqEntity);
												chatMvpEven.setData(baseData);
												chatReport(chatMvpEven);
											}

											@Override
											public void onError(int code, String message) {

											}
										})
										.show();
							}
						}
					}
				}, RxUtils.commErrorConsumer()));
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread(UnityEvent.EventType.G2S_GET_ALL_CHANNEL, UnityEvent.EventTag.G2S_GET_ALL_CHANNEL)
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						mModel.getAllChannel();
					}
				}, RxUtils.commErrorConsumer()));
		//发送预览消息
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread(UnityEvent.EventType.G2S_GET_PREVIEW_MSG, UnityEvent.EventTag.G2S_GET_PREVIEW_MSG)
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							UnityData.GetPreviewMsg getPreviewMsg = (UnityData.GetPreviewMsg) data.toData();
							mModel.getPreviewMsg(getPreviewMsg, new ChatModle.OnUpdateChatMsgListener() {
								@Override
								public void onComplete(List<ChatMsgEntity> list) {
									for (ChatMsgEntity chatMsgEntity : list) {
										sendUnityPreviewMessag(chatMsgEntity, UnityData.DataType.ChatMSg.getTypeCode());
									}
								}

								@Override
								public void onError(int code, String message) {

								}
							});
						}
					}
				}, RxUtils.commErrorConsumer()));


		//自定义消息1
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("poi_custom_msg_UNITY_EVENT_TYPE", "poi_custom_msg_UNITY_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							String jsonData = ((UnityEvenData) data).getJsonData();
							Gson gson = new Gson();
							ChatMsgEntity chatMsgEntity = gson.fromJson(jsonData, ChatMsgEntity.class);
							sendChatMsg(chatMsgEntity);
						}
					}
				}));
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("poi_custom_msg_update_UNITY_EVENT_TYPE", "poi_custom_msg_update_UNITY_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							String jsonData = ((UnityEvenData) data).getJsonData();
							Gson gson = new Gson();
							ChatModle.FindChatMsgData findChatMsgData = gson.fromJson(jsonData, ChatModle.FindChatMsgData.class);
							// An add request sends each message through sendChatMsg, one at a
							// time, so each one passes the send checks. An update reaches the view
							// only when its channel id matches the shown group.
							if (findChatMsgData.isAdd()) {
								//新增
								List<ChatModle.ChatMsgEntityOpt> chatMsgEntityOpts = findChatMsgData.getChatMsgEntities();
								for (ChatModle.ChatMsgEntityOpt chatMsgEntityOpt : chatMsgEntityOpts) {
									sendChatMsg(chatMsgEntityOpt.getChatMsgEntity());
								}
							} else {
								//更新显示消息
								ChatGroupEntity showGroup = DataManager.getInstance().getShowGroup();
								if (findChatMsgData.getChannelId() == showGroup.getChannelId()) {
									if (updateChatMessageResult != null) {
										updateChatMessageResult.setValue(findChatMsgData.getChatMsgEntities());
									}
								}
							}
						}
					}
				}));
		//自定义消息2
		addSubscribe(RxBus.getInstance()
				.toObservableUiThread("coe_custom_msg_UNITY_EVENT_TYPE", "coe_custom_msg_UNITY_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof UnityEvenData) {
							String jsonData = ((UnityEvenData) data).getJsonData();
							try {
								Gson gson = new Gson();
								UnityChannelData unityChannelData = gson.fromJson(jsonData, UnityChannelData.class);
								PlayerInfoEntity localUserData = DataManager.getInstance().getLocalUserData();
								ChatMsgEntity.Builder builder1 = DataManager.getInstance().getShowGroup().toChatMsgEntityBuilder();
								CustomEntity customEntity = new CustomEntity.Builder().content(jsonData).build();
								// Unity channel types map 1 to world, 2 to group, 4 to private and
								// 5 to server. Channel ids match those numbers. Any other value
								// keeps the channel from the shown group's builder. Only private
								// messages get a receiver, which is the Unity channel ID.
								switch (unityChannelData.getChannelType()) {
									case 1:
										builder1.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD);
										builder1.channelId(1);
										break;
									case 2:
										builder1.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_GROUP);
										builder1.channelId(2);
										break;
									case 4:
										builder1.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_PRIVATE);
										builder1.channelId(4);
										builder1.receiver(unityChannelData.getChannelID());
										break;
									case 5:
										builder1.channel_type(ChatMsgProto.ChatMsg.ChannelType.CHANNEL_SERVER);
										builder1.channelId(5);
										break;
								}
								ChatMsgEntity chatMsgEntity = builder1.build();
								mModel.bindMessageToGroup(chatMsgEntity, new ChatModle.OnChatMsgListener() {
									@Override
									public void onComplete(ChatMsgEntity data) {
										// These fields are set after the message is bound to a
										// group, so they override whatever the binding filled in.
										// Because the type is CUSTOM, the send skips the cooldown
										// check.
										data.setTime_stamp(System.currentTimeMillis());
										data.setCustomEntity(customEntity);
										data.setContent_type(ChatMsgProto.ChatMsg.ContentType.CUSTOM);
										data.setSender(localUserData.getPlayerId());
										data.setPlayerInfoEntity(localUserData);
										sendChatMsg(data);
									}

									@Override
									public void onError(int code, String message) {

									}
								});
							} catch (Throwable throwable) {
								throwable.printStackTrace();
							}

						}
					}
				}, RxUtils.commErrorConsumer()));
		ExpressionManager.getInstance().setUpdateListener(new ExpressionManager.UpdateListener() {
			@Override
			public void onUpdate() {
				// The expression update is moved onto the schedulers from schedulersTransformer
				// before the view channel is touched. The disposable is tracked so that it ends
				// with the presenter.
				Disposable subscribe = Observable.just(1).compose(RxUtils.<Integer>schedulersTransformer())
						.subscribe(new Consumer<Integer>() {
							@Override
							public void accept(Integer integer) throws Exception {
								if (updateExpressionRes != null) {
									updateExpressionRes.setValue("");
								}
							}
						});
				addSubscribe(subscribe);
			}
		});
		//界面恢复时上传并发送相机拍摄的图片
		addSubscribe(RxBus.getInstance()
				.toObservable("ON_RESUME_ACTIVITY_EVENT_TYPE", "ON_RESUME_ACTIVITY_EVENT_TAG")
				.subscribe(new Consumer<DefEvent>() {
					@Override
					public void accept(DefEvent eventData) throws Exception {
						EventData data = eventData.getEventData();
						if (data instanceof ActivityEventData) {
							ActivityEventData activityEventData = (ActivityEventData) data;
							if (chatCameraMsgEntity == null) {

							} else {
								// A photo saved by SAVE_CAMERA_IMAGE_PATH is uploaded when
								// ChatActivity resumes. It goes through the same path as
								// UPLOAD_IMAGE, and the saved entity is cleared right after, so
								// each photo is sent at most once.
								if (activityEventData.getCanonicalName().equals(ChatActivity.class.getCanonicalName())) {
									AppLog.e(TAG, "------ON_RESUME------", activityEventData.toString(), chatCameraMsgEntity.toString());

									PictureEntity pictureEntity = chatCameraMsgEntity.getPictureEntity();
									//发送图片消息，等同于上传图片后发送
									ChatHomeMvpEven chatMvpEven = new ChatHomeMvpEven();
									chatMvpEven.setTag("UPLOAD_IMAGE");
									BaseData baseData = new BaseData.Builder().build();
									baseData.putData("UPLOAD_IMAGE", pictureEntity.getLocalPath());
									baseData.putData("MESSAGE_DATA", chatCameraMsgEntity);
									chatMvpEven.setData(baseData);
									uploadImage(chatMvpEven);

									chatCameraMsgEntity = null;
								}
							}
						}
					}
				}));
	}

	@Override
	public void onDestroy() {
		// Both singleton listeners are cleared before the base teardown, so they stop calling into
		// this presenter.
		ExpressionManager.getInstance().setUpdateListener(null);
		LanguageManager.getInstance().removeListener(TAG);
		super.onDestroy();
		AppLog.e(TAG, "---------onDestroy---------->");
	}

	/**
	 * Only the world channel is gated, by switch 10. When the switch is off, sending is always
	 * refused. The toast with the required level appears only if a config for 10 exists; with no
	 * config the refusal is silent. Every other channel type returns true.
	 */
	public boolean sendMessageCondition() {
		DataManager data = DataManager.getInstance();
		ChatGroupEntity showGroup = data.getShowGroup();
		//世界频道检查
		if (showGroup.getChannelType() == ChatMsgProto.ChatMsg.ChannelType.CHANNEL_WORLD) {
			if (!AppSwitch.getInstance().isSwitch(10)) {
				FunctionConfig functionConfig = AppSwitch.getInstance().getFunctionConfig(10);
				if (functionConfig != null) {
					int level = functionConfig.getLevel();
					ToastUtils.showShortSafe(String.format(LanguageManager.getInstance().getCurrentLocaleRes().getString(R.string.layout_show_toast_world_channel_condition), level));
				}
				return false;
			}
		}
		return true;
	}

	/**
	 * Clearing every channel makes any result that arrives after unbinding a no-op. The paging
	 * offset is reset in both presenters.
	 */
	@Override
	public void unBindView() {
		chatMsgEntityLiveData = null;
		uploadLiveData = null;
		existChatGroupResult = null;
		newChatGroupResult = null;
		updateChatGroup = null;
		updateChatGroupName = null;
		memberUpdatePush = null;
		loadChatGroupMsgResult = null;
		loadMoreChatGroupMsgResult = null;
		loadChatAtMsgResult = null;
		chatSpeakReqResult = null;
		chatSpeakBanPush = null;
		updateUserInfoResult = null;
		chatChannelListResult = null;
		chatChannelSwitchResult = null;
		updateChatMessageResult = null;
		chatWithdrawResult = null;
		downloadVoiceResult = null;
		chatTransResult = null;
		updateBuddyRemarkPush = null;
		viewGroupMemberPush = null;
		viewAllGroupPush = null;
		deleteFriendPush = null;
		clearCacheResult = null;
		noDisturbResult = null;
		updateAllTipsRes = null;
		updateExpressionRes = null;
		dataIndex = 0;
		setChildPtrDataIndex();
		super.unBindView();
	}

}
