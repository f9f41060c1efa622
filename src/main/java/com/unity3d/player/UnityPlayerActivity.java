/*
 * Runs a Unity game inside an Android activity and drives a chain of login, age-check and
 * auxiliary SDK setup before gameplay is flagged as allowed. The activity forwards lifecycle,
 * memory, focus, configuration and input events to the UnityPlayer it creates. On the first launch
 * a consent dialog gates the SDK chain; after that the chain starts at once. Each step runs only
 * from the previous step's success callback: InitLoginSDK, then Login, then InitFcmSDK, then
 * UpdateGame, which finally sets canGaming. StartGame reports that flag to Unity as a string.
 */
package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;

import com.m3839.sdk.auxs.HykbAuxSDK;
import com.m3839.sdk.auxs.listener.HykbV2AuxInitListener;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;
import com.m3839.sdk.single.UnionFcmParam;
import com.m3839.sdk.single.UnionFcmSDK;
import com.m3839.sdk.single.UnionFcmUser;
import com.m3839.sdk.single.UnionV2FcmListener;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	/**
	 * Created in onCreate and used by every lifecycle and input override, so none of those may run
	 * before onCreate has finished.
	 */
	protected UnityPlayer mUnityPlayer;
	/**
	 * Holds the activity so anonymous listener classes can pass it to SDK calls, as InitFcmSDK
	 * does.
	 */
	protected Activity self;
	/**
	 * Sent as the game id to the login, age-check and auxiliary SDK init calls, so all three share
	 * one value.
	 */
	protected String gameId = "YOUR_GAME_ID";
	/**
	 * Becomes true only in the auxiliary SDK's success callback. It stays false if any earlier
	 * step in the chain fails or is still pending when StartGame runs.
	 */
	protected boolean canGaming = false;
	protected boolean firstEnterGame = true;

	// Setup activity layout
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Stored before any SDK call so that later listener callbacks can use it.
		self = this;

		// Window features must be requested before content is set, so this comes before
		// setContentView further down.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Whatever the hook returns is written back into the "unity" extra before the UnityPlayer
		// is built. This means the intent already holds the changed value when the player is
		// created.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		// The private "base" preferences keep one flag. It defaults to true, so a fresh install or
		// cleared data counts as a first start.
		SharedPreferences sp = this.getSharedPreferences("base", Context.MODE_PRIVATE);
		boolean isFirstStart = sp.getBoolean("isFirstStart", true);

		if(isFirstStart)
		{
			// show() does not block, so onCreate goes on to build the UnityPlayer while the dialog
			// is still open. The SDK chain starts only from a button callback.
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("【骷髅哟西！】隐私政策");
			builder.setMessage("隐私政策更新日期∶2024年6月14日\n"
				+ "隐私政策生效日期∶2024年6月14日\n"
				+ "【Sample Games】（以下简称“我们”）系移动应用程序“【骷髅哟西！】”（以下简称“【骷髅哟西！】”）的运营者。我们非常重视保护用户（以下简称“您”）的个人信息和隐私。您在使用【骷髅哟西！】时，我们会收集、使用、保存、共享您的相关个人信息。为呈现我们处理您个人信息的情况，我们特制定《【骷髅哟西！】隐私政策》（以下简称“隐私政策”），我们承诺严格按照本隐私政策处理您的个人信息。\n"
				+ "我们在此提醒您：\n"
				+ "在您使用【骷髅哟西！】前，请您务必认真阅读本隐私政策，充分理解各条款内容，包括但不限于免除或限制我们责任的条款。您知晓并确认，您勾选“同意”本隐私政策并使用【骷髅哟西！】，就表示您同意我们按照本隐私政策处理您的个人信息。请您知悉，本政策仅适用于我们通过【骷髅哟西！】向您提供服务所收集的信息，不适用于通过接入【骷髅哟西！】以向您提供产品或服务的第三方所收集的信息。\n\n" +
				"本隐私政策将帮助您了解以下内容：\n" +
				"一、我们如何收集和使用您的个人信息\n" +
				"二、我们如何保存您的个人信息\n" +
				"三、我们如何使用Cookies\n" +
				"四、我们如何共享、转让、公开披露您的个人信息\n" +
				"五、第三方产品或服务如何获得您的个人信息\n" +
				"六、我们如何保护您的个人信息\n" +
				"七、您如何管理您的个人信息\n" +
				"八、我们如何处理未成年人的个人信息\n" +
				"九、本隐私政策如何更新\n" +
				"十、如何联系我们\n\n" +
				"一、我们如何收集和使用您的个人信息\n" +
				"（一）我们如何收集您的个人信息\n" +
				"在您使用【骷髅哟西！】过程中，我们会按照如下方式收集您的个人信息：\n" +
				"1. 完成注册\n" +
				"当您注册【骷髅哟西！】账户时，我们需要收集您的手机号码、登录密码。我们收集您的上述信息是为了帮助您完成【骷髅哟西！】账户的注册，保护您的账户安全，如您不提供这类信息，我们将无法为您创建账户并正常向您提供服务。\n" +
				"2. 游戏服务\n" +
				"当您使用游戏服务时，我们需要收集您使用的设备ID、设备名称、设备类型和版本。我们收集您的上述信息是为了保障您正常使用我们的服务，维护游戏基础功能的正常运行，优化游戏产品性能，提升您的游戏体验。如您不提供这类信息，您将无法使用游戏服务。\n" +
				"3. 实名认证\n" +
				"当您进行实名认证时，我们需要收集您的姓名、身份证件类型、身份证件号码。同时，为实现实名认证的目的，您同意并授权我们自行或委托第三方向有关实名认证机构（如个人征信机构、政府部门等）提供、查询、核对您的前述身份信息。我们收集您的上述信息是为了履行法定义务，核验用户真实身份、识别用户年龄以及保障系统和服务安全。如您不提供这类信息，您将无法登录【骷髅哟西！】或在使用【骷髅哟西！】过程中受到相应限制。\n" +
				"4. 保障网络和服务的安全\n" +
				"为了保障网络和游戏服务的安全性，我们会收集您的设备识别符、IP地址、访问日期和时间。我们收集您的上述信息以营造公平、健康及安全的游戏环境，以打击破坏游戏公平环境或干扰、破坏游戏服务正常进行的行为（如用于检测盗版、扫描外挂、防止作弊等）。如您不提供上述信息，您将无法使用游戏服务。\n" +
				"（二）设备权限调用情况\n" +
				"在您使用【骷髅哟西！】过程中，我们需要在必要范围内向您申请获取设备权限。请您知悉，我们不会默认开启您设备的权限，仅在您主动确认开启的情况下，【骷髅哟西！】才有可能通过设备权限收集您的信息。【骷髅哟西！】调用的权限、调用权限的目的，以及调用权限前向您询问的情况请见下：\n" +
				"1. 网络\n" +
				"调用网络权限的目的，是因为游戏需要网络连接，调用此权限前将进行询问，用户可以关闭该权限。\n" +
				"如您在首次授权开启权限后希望关闭权限，您可以在设备的设置功能中选择关闭权限，从而拒绝我们收集相应的个人信息。\n" +
				"（三）我们如何使用您的个人信息\n" +
				"1. 我们会根据本政策的约定并为实现我们的服务的目的对所收集的个人信息进行使用。\n" +
				"2. 请您注意，您在使用我们提供的服务时所提供的所有个人信息，除非您删除或通过系统设置拒绝我们收集，否则将在您使用我们的服务期间持续授权我们使用。在您注销账号时，我们将停止使用并删除您的个人信息。\n" +
				"3. 我们会对我们提供的服务使用情况进行统计，并可能会与公众或第三方共享这些统计信息，以用于产品开发、服务优化、安全保障的目的。但这些统计信息不包含您的任何身份识别信息。 \n" +
				"4. 当我们要将您的个人信息用于本政策未载明的其它用途时，或基于特定目的收集而来的信息用于其他目的时，会通过您主动做出勾选的形式事先征求您的同意。\n" +
				"（四）其他规则\n" +
				"根据相关法律法规及国家标准，以下情形中，我们可能会收集、使用您的相关个人信息而无需征求您的授权同意：\n" +
				"1. 与我们履行法律法规规定的义务相关的；\n" +
				"2. 与国家安全、国防安全直接相关的；\n" +
				"3. 与公共安全、公共卫生、重大公共利益直接相关的；\n" +
				"4. 与刑事侦查、起诉、审批和判决执行等直接相关的；\n" +
				"5. 出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人授权同意的；\n" +
				"6. 所涉及的个人信息是个人信息主体或监护人自行向社会公众公开的；\n" +
				"7. 根据个人信息主体要求签订和履行合同所必需的；\n" +
				"8. 从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道；\n" +
				"9. 维护所提供产品或服务的安全稳定运行所必需的，如发现、处置产品或服务的故障。\n\n" +
				"二、我们如何保存您的个人信息\n" +
				"1. 我们将在本政策载明的目的所需及法律法规要求的最短保存期限之内，保存您的个人信息。前述期限届满后，我们将对您的个人信息做删除或匿名化处理。\n" +
				"2. 我们在中国境内运营过程中收集和产生的个人信息将保存在中国境内（为本隐私政策之目的，“中国境内”不含中国港澳台地区），以下情形除外：\n" +
				"(1) 法律有明确规定；\n" +
				"(2) 获得您的明确授权；\n" +
				"(3) 您要求获取境外服务等个人主动行为。\n" +
				"针对以上情形，我们会确保依据本隐私政策以及相关法律规定对您的个人信息提供足够的保护。\n\n" +
				"三、我们如何使用Cookies和同类技术\n" +
				"1. 我们如何使用Cookies\n" +
				"(1) Cookie或同类技术是互联网中普遍使用的技术。当您体验、登录、使用我们的APP时，我们或我们合作的第三方平台可能会使用相关技术向您的设备发送一个或多个 Cookie或匿名标识符，以收集和存储您访问、使用本APP时的信息，用于分析您使用我们APP的偏好情况，从而优化用户体验。我们承诺，不会将 Cookie用于本隐私政策所述目的之外的任何其他用途。\n" +
				"(2) 我们在使用Cookie或同类技术时会严格遵守移动互联网应用安全相关法律法规的规定，并提供有效的安全措施以保护您的个人信息。如您想要详细了解我们合作的第三方平台如何使用Cookie或同类技术，您可以查阅第三方平台的隐私政策。\n\n" +
				"四、我们如何共享、转让、公开披露您的个人信息\n" +
				"1. 委托处理\n" +
				"我们会委托第三方服务提供商处理我们所收集的您的个人信息，以便其为我们提供基础设施技术、数据分析、广告投放、营销决策等产品或技术支持。上述委托处理行为受本政策中所声明目的约束，并且我们会以合同的方式对上述受托的第三方服务提供商进行监督。\n" +
				"2. 共享\n" +
				"(1) 事先获得您明确的同意或授权，或您要求我们通过电子邮件或其他方式与第三方共享您的个人信息；\n" +
				"(2) 根据适用的法律法规规定，或按照政府主管部门的强制性要求进行提供；\n" +
				"(3) 与我们的关联公司共享：我们可能会与我们的关联公司共享您的个人信息；但是我们只会共享必要的个人信息，且受本政策中所声明目的的约束；关联公司也将依据本政策采取同等的安全保障措施来保障您的个人信息安全；\n" +
				"(4) 与我们的业务合作伙伴共享。我们可能会将您的个人信息共享。我们共享这些信息的目的是为实现服务所必需。\n" +
				"3. 转让\n" +
				"我们不会将您的个人信息转让给任何公司、组织和个人，但在涉及合并、收购、资产转让或破产清算时，如涉及到个人信息转让，我们会向您告知有关情况，并要求新的持有您个人信息的公司、组织继续受本政策的约束，否则我们将要求该公司、组织重新取得您的授权同意。\n" +
				"4. 公开披露\n" +
				"除非本合同另有约定或法律明确规定，我们不会公开披露您的个人信息。\n" +
				"5. 例外情况\n" +
				"另外，根据相关法律及国家标准，以下情形中，我们可能会共享、转让、公开披露个人信息无需事先征得您的授权同意：\n" +
				"(1) 与我们履行法律法规规定的义务相关的；\n" +
				"(2) 与国家安全、国防安全直接相关的；\n" +
				"(3) 与公共安全、公共卫生、重大公共利益直接相关的；\n" +
				"(4) 与刑事侦查、起诉、审判和判决执行等直接相关的；\n" +
				"(5) 出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人授权同意的；\n" +
				"(6) 个人信息主体或监护人自行向社会公众公开的个人信息；\n" +
				"(7) 从合法公开披露的信息中收集个人信息的，如合法的新闻报道、政府信息公开等渠道。\n" +
				"6. 请注意，您在使用我们服务时自愿共享甚至公开分享的信息，可能会涉及您或他人的个人信息甚至个人敏感信息。请您谨慎共享或公开，如所涉信息包含他人个人信息，请您在共享或公开前取得他人同意。\n" +
				"7. 请知悉，根据法律规定，若我们采取技术措施和其他必要措施处理个人信息，使得数据接收方无法重新识别特定个人且不能复原，经上述处理后的数据的共享、转让、公开披露无需另行向您通知并征得您的同意。\n\n" +
				"五、第三方产品或服务如何获得您的个人信息\n" +
				"为了向您提供更丰富和完整的功能，我们会使用下述第三方软件开发工具包（简称“SDK”）为您提供服务。SDK的具体信息收集和使用情况请以SDK运营方的隐私政策或相关声明为准。第三方平台SDK主要获取的权限以及对应的用途如下：\n" +
				"①第三方 SDK 名称：Unity 3D\n" +
				"应用场景：框架\n" +
				"可能收集的个人信息的类型：读取设备信息（设备型号、系统名称、系统版本、MAC 地址、IMEI、Android ID）、访问相机、应用安装列表、任务列表、网络状态信息、设备传感器列表。\n" +
				"第三方 SDK 提供方：Unity Technologies\n" +
				"隐私政策链接：https://unity.com/cn/legal/privacy-policy\n" +
				"②第三方SDK名称：好游快爆开发者SDK\n" +
				"应用场景：为手游提供快爆登录、防沉迷、充值、付费下载、付费解锁DLC等功能服务。\n" +
				"可能收集的个人信息的类型：设备型号、系统版本、设备标识符（Android ID、OAID）、系统设置、系统属性、设备型号、设备品牌、操作系统、IP地址、WLAN接入点（SSID、BSSID）、网络类型、运营商信息、Wi-Fi 状态、Wi-Fi 参数、Wi-Fi 列表、应用包名、应用签名SHA1、用户UID。\n" +
				"第三方SDK提供方：厦门纯游互动科技有限公司\n" +
				"隐私政策链接： https://m.3839.com/html/hykb-265.html\n\n" +
				"六、如何保护您的个人信息\n" +
				"我们非常重视个人信息安全，并采取一切合理可行的措施，保护您的个人信息：\n" +
				"1. 我们采取了行业通行的数据保护技术与管理措施，例如网络隔离、数据加密、员工访问控制等措施，以防止其遭到未经授权的访问、披露、篡改、丢失或毁坏。\n" +
				"2. 请您知悉，虽然我们将尽力确保或担保您发送给我们的任何信息的安全性，但互联网环境并非百分之百安全，我们亦不对由此产生或与之相关的任何风险、损失承担责任。\n" +
				"3. 在不幸发生个人信息安全事件后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以应用程序推送、电子邮件、短信、电话等方式告知您，难以逐一告知个人信息主体时，我们会采取合理、有效的方式发布公告。同时，我们还将按照监管部门要求，主动上报个人信息安全事件的处置情况。\n\n" +
				"七、如何管理您的个人信息\n" +
				"在您使用【骷髅哟西！】期间，您可以通过相应页面提示或本隐私政策载明的方式联系我们，以访问、更正、删除您的个人信息，以及行使改变授权同意的范围与注销账号的权利，您的意见会及时得到处理。\n" +
				"1. 访问及更正您的个人信息\n" +
				"我们非常重视您对个人信息管理的权利。您可根据我们APP内的指引，在APP内或在APP中接入的第三方服务中访问、更新和删除您的个人信息。在访问、更新和删除前述信息时，我们可能会要求您进行身份验证，以保障信息安全。\n" +
				"2. 删除您的个人信息\n" +
				"在以下情形中，您可以通过本隐私政策载明的方式向我们提出删除个人信息的请求：\n" +
				"(1) 我们违反法律、行政法规或与您的约定收集、使用个人信息；\n" +
				"(2) 我们违反法律、行政法规或与您的约定与第三方共享或转让您的个人信息，我们将立即停止共享、转让行为，并通知第三方及时删除；\n" +
				"(3) 我们违反法律、行政法规规定或与您的约定，公开披露您的个人信息，我们将立即停止公开披露的行为，并发布通知要求相关接收方删除相应的信息；\n" +
				"(4) 您不再使用我们的产品或服务，或您注销了账号，或我们终止服务及运营。\n" +
				"3. 改变您授权同意的范围\n" +
				"您可以通过设备权限设置或本隐私政策载明的方式与我们联系，以改变同意范围或撤回您的授权。\n" +
				"请您理解，【骷髅哟西！】可能需要开启部分权限并收集必要的个人信息才能得以实现。当您撤回您的同意时，我们将无法继续为您提供撤回同意所对应的服务，但不会影响此前基于您的授权而开展的个人信息处理服务。\n" +
				"4. 注销账户\n" +
				"如您想要注销APP账号，您可以按照我们APP中的指引提交账号注销申请，或者通过本隐私政策载明的方式与我们联系，我们将及时响应您的请求。\n" +
				"您注销上述账户的行为是不可逆的，我们将停止为您提供产品或服务，不再收集您的个人信息，并依据您的要求删除与您账户相关的个人信息或做匿名化处理。\n" +
				"5. 响应您的上述请求\n" +
				"如您无法按照上述方式行使权利的，您可以采取本隐私政策载明的联系方式与我们联系。为保障安全，您可能需要提供书面请求，或以其他方式证明您的身份。我们可能会先要求您验证自己的身份，然后再处理您的请求。 \n" +
				"对于您合理的请求，我们原则上不收取费用，但对多次重复、超出合理限度的请求，我们将视情收取一定成本费用。对于那些无端重复、需要过多技术手段、给他人合法权益带来风险或者非常不切实际的请求，我们可能会予以拒绝。\n" +
				"6. 响应情形的例外\n" +
				"在以下情形中，我们将无法响应您的请求:\n" +
				"(1) 与我们履行法律法规规定的义务相关的;\n" +
				"(2) 与国家安全、国防安全直接相关的;\n" +
				"(3) 与公共安全、公共卫生、重大公共利益直接相关的; \n" +
				"(4) 与刑事侦查、起诉、审判和执行判决等直接相关的; \n" +
				"(5) 我们有充分证据表明个人信息主体存在主观恶意或滥用权利的; \n" +
				"(6) 出于维护个人信息主体或其他个人的生命、财产等重大合法权益但又很难得到本人同意的; \n" +
				"(7) 响应个人信息主体的请求将导致个人信息主体或其他个人、组织的合法权益受到严重损害的; \n" +
				"(8) 涉及商业秘密的。\n\n" +
				"八、我们如何处理未成年人的个人信息\n" +
				"我们非常重视对未成年人个人信息的保护。根据相关法律法规的规定，收集、使用未满14周岁的未成年人的个人信息，需由监护人授权同意；收集、使用已满14周岁未满18周岁的未成年人个人信息，可由监护人授权同意或自行授权同意。\n" +
				"如您为未成年人（尤其是不满14周岁的未成年人），我们要求您请您的父母或其他监护人仔细阅读本隐私政策，并在征得您的监护人授权同意的前提下使用我们的服务或向我们提供信息。\n" +
				"如您是未成年人的监护人，请您关注您所监护的未成年人是否是在您授权同意之后使用我们的产品或服务。如果您对您所监护的未成年人的个人信息有疑问，请通过本隐私政策载明的方式与我们联系。\n\n" +
				"九、本隐私政策如何更新\n" +
				"我们的隐私政策可能会适时发生变更。我们会在本页面上发布对本隐私政策所做的任何变更。对于重大变更，我们还会提供更为显著的通知（我们可能会通过在浏览页面做特别提示等方式，说明隐私政策的具体变更内容）。未经您明确同意，我们不会削减您按照本隐私政策所应享有的权利。\n" +
				"本隐私政策所指的重大变更包括但不限于：我们的服务模式发生重大变化；个人信息共享、转让或公开披露的主要对象发生变化；您参与个人信息处理方面的权利及其行使方式发生重大变化；我们的联系方式及投诉渠道发生变化；个人信息安全影响评估报告表明存在高风险时。\n" +
				"我们还会将本隐私政策的旧版本存档，供您查阅。\n\n" +
				"十、如何联系我们\n" +
				"如果您对本政策或个人信息保护有任何问题，您可以将您的书面疑问、意见或建议通过以下地址寄至客服部门：\n" +
				"客服邮箱：support@sample-games.example\n" +
				"一般情况下，我们将在十五个工作日内回复。如果您对我们的回复不满意，特别是我们的个人信息处理行为损害了您的合法权益，您还可以向网信、电信、公安及工商等监管部门进行投诉或举报，或通过向被告住所地有管辖权的法院提起诉讼来寻求解决方案。");
			// Because the dialog is cancelable, back or an outside tap closes it without either
			// button. The flag is then left unset, no SDK is initialized in this run, and the
			// dialog appears again on the next launch.
			builder.setCancelable(true);
			builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					dialogInterface.dismiss();
					// Refusing ends the whole process rather than just finishing the activity. No
					// flag is saved, so the same question is asked on every later launch.
					android.os.Process.killProcess(android.os.Process.myPid());
				}
			});
			builder.setPositiveButton("同意", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialogInterface, int i) {
					// commit() writes synchronously, so the flag is stored before InitLoginSDK
					// starts the chain. If the login init later fails, the dialog is still not
					// shown again.
					SharedPreferences.Editor editor = sp.edit();
					editor.putBoolean("isFirstStart", false);
					editor.commit();
					InitLoginSDK();
				}
			});
			builder.show();
		}
		else InitLoginSDK();

		// Instantiate the UnityPlayer with this activity bound.
		mUnityPlayer = new UnityPlayer(this, this);

		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
	}

	/**
	 * Left empty, so quitting the player triggers no extra work here.
	 */
	@Override public void onUnityPlayerQuitted()
	{
	}

	@Override
	public void onUnityPlayerUnloaded() {
		// Unloading sends the task to the background instead of finishing the activity. The
		// activity and its SDK state stay alive.
		moveTaskToBack(true);
	}
	/**
	 * Third step of the chain, called from a successful login or for a user still signed in. It
	 * builds age-check parameters with a fixed orientation value of 0 and moves on to UpdateGame
	 * only when the callback gives a non-null user.
	 */
	protected void InitFcmSDK()
	{
		// 防沉迷初始化
		UnionFcmParam fcmParam = new UnionFcmParam.Builder()
			.setGameId(gameId)
			.setOrientation(0)  // 设置横竖屏
			.build();
		// On failure nothing is retried or logged, so canGaming stays false.
		UnionFcmSDK.init(self, fcmParam, new UnionV2FcmListener()
		{
			@Override
			public void onSucceed(UnionFcmUser user)
			{
				if (user != null)
				{
					UpdateGame();
				}
			}

			@Override
			public void onFailed(int code, String message)
			{
			}
		});
	}
	/**
	 * First step of the chain, reached either from the consent button or directly on later
	 * launches. A failed init is only logged, which stops the chain there.
	 */
	protected void InitLoginSDK()
	{
		HykbLogin.init(this, gameId, 0, new HykbV2InitListener() {

			@Override
			public void onSucceed() {
				// 日志
				Log.i("ActivityStackManager", "onInitClick onInitSuccess");
				// Login is called only after a successful init, because the login calls depend on
				// the initialized SDK.
				Login();
			}

			@Override
			public void onFailed(int code, String message) {
				// 日志
				Log.i("ActivityStackManager", "onInitClick onInitError code:" + code + ",message:" + message);
			}
		});
	}
	/**
	 * Registers the user listener before any login call so the success callback is in place when
	 * the login window reports back. If a user is already signed in, it goes straight to the
	 * age-check step.
	 */
	protected void Login()
	{
		HykbLogin.setUserListener(new HykbUserListener() {

			@Override
			public void onLoginSucceed(HykbUser user) {
				// A fresh login continues through the age check.
				InitFcmSDK();
			}

			@Override
			public void onLoginFailed(int code, String message) {
				// 日志
				Log.i("ActivityStackManager", "onLoginClick onLoginFailed ,code:" + code + "，message:" + message);
			}

			// Switching users does nothing, so the chain is not rerun for a new account.
			@Override
			public void onSwitchUser(HykbUser user) {
			}
		});

		if (HykbLogin.getUser() == null) {
			// 调用登录/注册窗
			HykbLogin.login(this);
		}
		else
		{
			InitFcmSDK();
		}
	}
	protected void Logout()
	{
		// Signs the user out through the login SDK. Nothing here resets canGaming.
		HykbLogin.logout(this);
	}
	/**
	 * Releases both the age-check and login SDKs. onDestroy calls it before the UnityPlayer is
	 * destroyed.
	 */
	public void QuitGame()
	{
		UnionFcmSDK.releaseSDK();
		HykbLogin.releaseSDK();
	}
	protected void StartGame()
	{
		// Sends "true" or "false" to the method EnterGame on the Unity object HaoYouKuaiBao. The
		// value reflects canGaming at the moment of the call, so calling before the chain finishes
		// sends "false".
		UnityPlayer.UnitySendMessage("HaoYouKuaiBao", "EnterGame", canGaming ? "true" : "false");
	}
	/**
	 * Last step of the chain, reached from either login path. A successful auxiliary init is the
	 * only place canGaming becomes true; a failure leaves it unchanged.
	 */
	protected void UpdateGame()
	{
		HykbAuxSDK.init(this, gameId, 0, new HykbV2AuxInitListener() {
			@Override
			public void onSucceed() {
				canGaming = true;
			}

			@Override
			public void onFailed(int code, String message) {
			}
		});
	}
	// Quit Unity
	@Override protected void onDestroy()
	{
		// Order matters: the SDKs are released first, then the player, then the framework
		// teardown.
		QuitGame();
		mUnityPlayer.destroy();
		super.onDestroy();
	}

	// Pause Unity
	@Override protected void onPause()
	{
		// The super call comes first, as the framework requires for onPause.
		super.onPause();

		// Save whether the activity is in multi-window mode; stay running while it is.
		MultiWindowSupport.saveMultiWindowMode(this);
		// In multi-window mode the early return skips pausing, so the game keeps running while the
		// activity is visible but not focused.
		if(MultiWindowSupport.isInMultiWindowMode(this))
		{
			return;
		}

		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override protected void onResume()
	{
		super.onResume();

		// In multi-window mode, only resume when the mode has just been entered.
		if(MultiWindowSupport.isInMultiWindowMode(this))
		{
			// In multi-window mode the player is resumed only when this check reports a change to
			// true. Outside that mode every resume restarts the player.
			if(MultiWindowSupport.isMultiWindowModeChangedToTrue(this))
				mUnityPlayer.resume();
		}
		else
			mUnityPlayer.resume();
	}

	// Low Memory Unity
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the running-critical level is forwarded. Every other trim level is passed to the
		// framework alone.
		if(level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	// Notify Unity of configuration changes.
	@Override public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	// Notify Unity of the focus change.
	@Override public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	// Inject multiple-key events directly into Unity.
	@Override public boolean dispatchKeyEvent(KeyEvent event)
	{
		// ACTION_MULTIPLE events skip normal dispatch and go straight to Unity. All other key
		// events take the usual route, which ends in the onKeyDown and onKeyUp overrides below.
		if(event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{
			return mUnityPlayer.injectEvent(event);
		}
		else
		{
			return super.dispatchKeyEvent(event);
		}
	}

	// Pass any events not handled by (unfocused) views straight to UnityPlayer
	@Override public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// The player's return value is passed straight through, so Unity decides whether the event
		// counts as handled.
		return mUnityPlayer.onKeyUp(keyCode, event);
	}

	/**
	 * This mirrors onKeyUp: key presses not consumed by a view reach the player, and its result is
	 * returned as is.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return mUnityPlayer.onKeyDown(keyCode, event);
	}

	/**
	 * Touch events that no view consumed are passed to the player, which decides whether they are
	 * handled.
	 */
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.onTouchEvent(event);
	}

	/**
	 * Non-touch motion events, such as joystick or mouse input, are forwarded to the player the
	 * same way.
	 */
	@Override public boolean onGenericMotionEvent(MotionEvent event)
	{
		return mUnityPlayer.onGenericMotionEvent(event);
	}

	@Override protected void onNewIntent(Intent intent)
	{
		// Keep the latest intent available and forward it to Unity.
		setIntent(intent);
		// setIntent runs first so that later getIntent calls return this intent rather than the
		// launch intent.
		mUnityPlayer.newIntent(intent);
	}

	/**
	 * Returns the arguments unchanged. Subclasses can override it to edit the "unity" extra before
	 * the player is created, and a null input comes back as null.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}
}
