/*
 * Builds a read-only privacy policy screen. It inflates the activity layout, makes the back image
 * close the activity, and fills two text views that come from the layout. It then creates dozens
 * of TextViews in code and adds them to the RelativeLayout content_rl. Each created view gets a
 * fixed resource id and a BELOW rule that names the previous view's id, so together they form one
 * vertical chain; their order on screen comes from those rules, not from the order of the addView
 * calls. Headings share one bold typeface, single-space views act as blank spacer lines, and a
 * last step makes one paragraph a clickable link.
 */
package com.cytemex.counter.utils;

import app.StatusBarUtils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytemex.counter.R;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * The only state is two view references. Everything shown is built once inside onCreate, so each
 * run of onCreate rebuilds the whole chain from nothing, with no saved or shared data.
 */
public class PrivacyActivity extends Activity {
    /**
     * Header text view from the inflated layout. It is kept as a field but is only read and
     * written during onCreate.
     */
    private TextView titleView;
    /**
     * Image view in the layout header; its click listener ends this activity.
     */
    private ImageView backButton;

    /**
     * All setup happens in this one pass: window flag, content view, header, then the paragraph
     * chain, and finally the link conversion. That last step must run after the view it looks up
     * has been added.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        // The base Activity must be initialised before the window flags or content view are
        // touched.
        super.onCreate(savedInstanceState);
        // Passing the same constant as both value and mask sets only FLAG_KEEP_SCREEN_ON and
        // leaves the other window flags as they were. The display then stays on while this window
        // is visible, so the screen timeout does not end a long read.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Inflation must come before every findViewById below. Those lookups search this content
        // view; without it they return null and the following setText and addView calls would
        // throw.
        setContentView(R.layout.activity_privacy);

        // Gives the helper a colour resource id, not a resolved ARGB value.
        StatusBarUtils.setStatusBarColor(this, R.color.my_blue);

        titleView = findViewById(R.id.title);
        // The header text is set here in code, replacing whatever text the layout gives this view.
        titleView.setText("隐私政策");
        backButton = findViewById(R.id.back);
        // A tap calls finish(), which closes this activity and returns to whatever is beneath it
        // in the back stack. No result is set for the caller.
        backButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                finish();
            };
        });
        // One bold default typeface, shared by the section headings tv1, tv7, tv_27, tv_30 and
        // tv_41. tv_20 also starts a block but is not given it, so it renders in the regular
        // weight.
        Typeface typeFaceTitle = Typeface.defaultFromStyle(Typeface.BOLD);

        // Container for every paragraph built in code. Each addView below depends on the layout
        // providing a RelativeLayout under this id; if the lookup returns null, the first addView
        // throws.
        RelativeLayout content_rl = (RelativeLayout) findViewById(R.id.content_rl);
        // Applied with COMPLEX_UNIT_DIP, so the size scales with screen density: at density 2.0,
        // 15 dip is 30 px. Unlike sp, dip ignores the user's system font-size setting.
        float content_font_size = 15;

        // tv1 and tv2 come from the layout with their own styling. Only their text, and tv1's
        // weight, are set here, so their colour and size follow the layout rather than
        // content_font_size.
        TextView tv1 = (TextView) findViewById(R.id.privacy_content_tv1);
        tv1.setTypeface(typeFaceTitle);
        tv1.setText("引言");
        TextView tv2 = (TextView) findViewById(R.id.privacy_content_tv2);

        // TextView has no first-line indent, so the leading ASCII spaces imitate one. The other
        // body paragraphs use the same trick with varying numbers of spaces.
        tv2.setText("        示例软件工作室，以下简称“示例软件”，本公司非常重视用户的隐私。您在使用我们的服务时，我们可能会收集和使用某些必要的相关信息，来保证服务的正常实用。我们希望通过本《隐私政策》向您说明，在使用我们的服务时，我们如何收集、使用、储存和分享这些信息，以及我们为您提供的访问、更新、控制和保护这些信息的方式。本《隐私政策》与您所使用的示例软件产品息息相关，希望您仔细阅读，在需要时，按照本《隐私政策》的指引，作出您认为适当的选择。本《隐私政策》中涉及的相关技术词汇，我们尽量以简明扼要的表述，并提供进一步说明，以便您的理解。");

        // Every code-built paragraph from here down repeats one recipe: create the view, give it a
        // fixed id, build WRAP_CONTENT params with a top margin and a BELOW rule, set black text
        // at content_font_size, set the text, and add it to content_rl.
        TextView tv4 = new TextView(this);
        // The next paragraph's BELOW rule points at this id. Without an id, the following view
        // would have no anchor and would sit at the top of content_rl, drawn over the earlier
        // text.
        tv4.setId(R.id.privacy_content_tv4);
        RelativeLayout.LayoutParams tv4Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // setMargins takes raw pixels, not dp. A 10 px gap is about 10 dp on a 1.0-density screen
        // but only about 3.3 dp at density 3.0, so spacing shrinks on denser displays.
        tv4Lp.setMargins(0, 10, 0, 0);
        // The anchor is tv2, which the layout supplies. RelativeLayout applies a BELOW rule only
        // when the named view is a sibling inside the same container, so tv2 must be a direct
        // child of content_rl.
        tv4Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv2);
        tv4.setLayoutParams(tv4Lp);
        // getColor turns the colour resource id into an ARGB int. Passing R.color.black straight
        // to setTextColor would treat the id number itself as a colour.
        tv4.setTextColor(getResources().getColor(R.color.black));
        // The unit is stated explicitly, so 15 is read as dip; the one-argument setTextSize would
        // read it as sp.
        tv4.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv4.setText("        您使用或继续使用我们的服务，即意味着同意我们按照本《隐私政策》收集、使用、储存和分享您的相关信息。");
        // The view joins content_rl here. Its place in the chain already comes from the BELOW rule
        // on its params, not from when it is added.
        content_rl.addView(tv4);

        TextView tv5 = new TextView(this);
        tv5.setId(R.id.privacy_content_tv5);
        RelativeLayout.LayoutParams tv5Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv5Lp.setMargins(0, 10, 0, 0);
        // Each link points only at its immediate predecessor. Inserting a paragraph therefore
        // means setting the new view's rule to the previous id and changing the following view's
        // rule to the new id; otherwise two views would share one anchor and overlap.
        tv5Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv4);
        tv5.setLayoutParams(tv5Lp);
        tv5.setTextColor(getResources().getColor(R.color.black));
        tv5.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Body paragraph with the operator's name and contact details. It is plain text, so
        // nothing in it is clickable.
        tv5.setText("        我们的主要运营公司基本情况如下：示例软件工作室，成立于2020年08月05日，注册地址/常用办公地址：示例市示例区示例路1号，联系邮箱：contact@mail.example。如您想更详细的了解我们的公司、平台，您可通过本政策提供的联系方式与我们联系。");
        content_rl.addView(tv5);

        TextView tv6 = new TextView(this);
        tv6.setId(R.id.privacy_content_tv6);
        RelativeLayout.LayoutParams tv6Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv6Lp.setMargins(0, 10, 0, 0);
        tv6Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv5);
        tv6.setLayoutParams(tv6Lp);
        tv6.setTextColor(getResources().getColor(R.color.black));
        tv6.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // A single space gives a blank view one text line high plus the 10 px top margin. This
        // serves as the break between policy sections.
        tv6.setText(" ");
        content_rl.addView(tv6);

        TextView tv7 = new TextView(this);
        tv7.setId(R.id.privacy_content_tv7);
        RelativeLayout.LayoutParams tv7Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv7Lp.setMargins(0, 10, 0, 0);
        tv7Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv6);
        tv7.setLayoutParams(tv7Lp);
        tv7.setTextColor(getResources().getColor(R.color.black));
        tv7.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Heading, so it takes the shared bold typeface in addition to the common styling.
        tv7.setTypeface(typeFaceTitle);
        tv7.setText("我们可能收集的信息");
        content_rl.addView(tv7);

        TextView tv8 = new TextView(this);
        tv8.setId(R.id.privacy_content_tv8);
        RelativeLayout.LayoutParams tv8Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv8Lp.setMargins(0, 10, 0, 0);
        tv8Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv7);
        tv8.setLayoutParams(tv8Lp);
        tv8.setTextColor(getResources().getColor(R.color.black));
        tv8.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Lead-in paragraph for the lettered examples that follow. Each example gets its own view
        // chained beneath it.
        tv8.setText("      在您使用示例软件旗下产品的网络服务或访问网页时，我们会接收并记录您的浏览器和设备上的信息，包括但不限于您的日志信息、IP地址、地理位置、访问日期和时间、软硬件特征信息等数据，用于鉴别用户身份、记录系统故障和分析系统故障时产生的原因、向您推荐您可能感兴趣的广告/资讯、用户行为分析、广告投放监测、开展内部审计、数据分析和研究等，以促进改善和优化我们的产品、服务。例如：");
        content_rl.addView(tv8);

        TextView tv9 = new TextView(this);
        tv9.setId(R.id.privacy_content_tv9);
        RelativeLayout.LayoutParams tv9Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv9Lp.setMargins(0, 10, 0, 0);
        tv9Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv8);
        tv9.setLayoutParams(tv9Lp);
        tv9.setTextColor(getResources().getColor(R.color.black));
        tv9.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Item (a). The lettered items keep no text indent, so they sit flush left against the
        // indented paragraphs around them.
        tv9.setText("（a）独特的识别码：您的移动设备或设备识别码，设备型号、操作系统版本、唯一设备标识符、mac地址等信息；");
        content_rl.addView(tv9);

        TextView tv10 = new TextView(this);
        // The id is spelled privacy_content_tv_10, with an underscore, unlike tv9's
        // privacy_content_tv9. The rule on tv11 names this exact id, so when editing the chain, go
        // by the id set on a view, not by its variable name.
        tv10.setId(R.id.privacy_content_tv_10);
        RelativeLayout.LayoutParams tv10Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv10Lp.setMargins(0, 10, 0, 0);
        tv10Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv9);
        tv10.setLayoutParams(tv10Lp);
        tv10.setTextColor(getResources().getColor(R.color.black));
        tv10.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv10.setText("（b）位置信息：当您使用与位置相关的服务时，我们可能会记录您设备所在的位置信息，以便为您提供相关服务。在您使用服务时，我们可能会通过IP地址、GPS、WLAN或基站等途径获取您的地理位置信息；");
        content_rl.addView(tv10);

        TextView tv11 = new TextView(this);
        tv11.setId(R.id.privacy_content_tv_11);
        RelativeLayout.LayoutParams tv11Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv11Lp.setMargins(0, 10, 0, 0);
        // Anchors to the underscored id given to tv10 above. Naming privacy_content_tv10 instead
        // would leave the view unanchored if no sibling carries that id.
        tv11Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_10);
        tv11.setLayoutParams(tv11Lp);
        tv11.setTextColor(getResources().getColor(R.color.black));
        tv11.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv11.setText("（c）有关设备的信息，例如HTTP标头或其他互联网传输协议信号中包含的信息，浏览器或设备类型和版本、操作系统，用户代理字符串以及有关移动设备上存在或使用“应用”的信息、屏幕分辨率和首选语言。");
        content_rl.addView(tv11);

        TextView tv12 = new TextView(this);
        tv12.setId(R.id.privacy_content_tv_12);
        RelativeLayout.LayoutParams tv12Lp = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        tv12Lp.setMargins(0, 10, 0, 0);
        tv12Lp.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_11);
        tv12.setLayoutParams(tv12Lp);
        tv12.setTextColor(getResources().getColor(R.color.black));
        tv12.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Spacer closing the list of collected data before the next block.
        tv12.setText(" ");
        content_rl.addView(tv12);

        // The variable names jump from tv12 to tv_20, but the chain stays unbroken, because only
        // the ids in setId and the BELOW rules decide placement.
        TextView tv_20 = new TextView(this);
        tv_20.setId(R.id.privacy_content_tv_20);
        RelativeLayout.LayoutParams lp_tv_20 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_20.setMargins(0, 10, 0, 0);
        lp_tv_20.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_12);
        tv_20.setLayoutParams(lp_tv_20);
        tv_20.setTextColor(getResources().getColor(R.color.black));
        tv_20.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Subheading for the bundled-library disclosure. Unlike the section headings, it gets no
        // bold typeface.
        tv_20.setText("APP产品信息");
        content_rl.addView(tv_20);

        TextView tv_201 = new TextView(this);
        tv_201.setId(R.id.privacy_content_tv_201);
        RelativeLayout.LayoutParams lp_tv_201 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_201.setMargins(0, 10, 0, 0);
        lp_tv_201.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_20);
        tv_201.setLayoutParams(lp_tv_201);
        tv_201.setTextColor(getResources().getColor(R.color.black));
        tv_201.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Disclosure paragraph naming the advertising libraries in the app and the device
        // identifiers they may read.
        tv_201.setText("第三方SDK名称，我们使用了腾讯优量汇和穿山甲，其可能会获取设备IMEI与MAC地址信息，主要目的是提供商业化效果广告投放资源，该合作伙伴已通过信息安全等级保护（三级）。");
        content_rl.addView(tv_201);

        TextView tv_202 = new TextView(this);
        tv_202.setId(R.id.privacy_content_tv_202);
        RelativeLayout.LayoutParams lp_tv_202 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_202.setMargins(0, 10, 0, 0);
        lp_tv_202.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_201);
        tv_202.setLayoutParams(lp_tv_202);
        tv_202.setTextColor(getResources().getColor(R.color.black));
        tv_202.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Lead-in sentence for the link paragraph that comes directly beneath it.
        tv_202.setText("为了您更好地了解腾讯优量汇SDK采集的数据类型及用途，以及如何保护您的个人信息，您可访问以下链接来了解腾讯优量汇隐私政策：");
        content_rl.addView(tv_202);

        TextView tv_203 = new TextView(this);
        // This id is looked up again at the end of onCreate, where the view's plain text is
        // swapped for a clickable link. Renaming it here means changing that lookup too.
        tv_203.setId(R.id.privacy_content_tv_203);
        RelativeLayout.LayoutParams lp_tv_203 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_203.setMargins(0, 10, 0, 0);
        lp_tv_203.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_202);
        tv_203.setLayoutParams(lp_tv_203);
        tv_203.setTextColor(getResources().getColor(R.color.black));
        tv_203.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Placeholder plain text. onCreate returns before the first frame is drawn, and the text
        // is replaced at the end of this method, so this string never shows on screen.
        tv_203.setText("https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html");
        content_rl.addView(tv_203);

        TextView tv_21 = new TextView(this);
        tv_21.setId(R.id.privacy_content_tv_21);
        RelativeLayout.LayoutParams lp_tv_21 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_21.setMargins(0, 10, 0, 0);
        lp_tv_21.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_203);
        tv_21.setLayoutParams(lp_tv_21);
        tv_21.setTextColor(getResources().getColor(R.color.black));
        tv_21.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Builds the sentence from the app_name string resource plus a literal suffix, so it
        // follows any change to the app name resource.
        tv_21.setText(getResources().getString(R.string.app_name)+" APP可能涉及到以下的权限：");
        content_rl.addView(tv_21);

        TextView tv_221 = new TextView(this);
        tv_221.setId(R.id.privacy_content_tv_221);
        RelativeLayout.LayoutParams lp_tv_221 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_221.setMargins(0, 10, 0, 0);
        lp_tv_221.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_21);
        tv_221.setLayoutParams(lp_tv_221);
        tv_221.setTextColor(getResources().getColor(R.color.black));
        tv_221.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // First entry in the list of permissions and their purposes. Each entry is its own chained
        // view rather than one multi-line string.
        tv_221.setText("访问网络wifi，目的：检查更新或者请求数据服务；");
        content_rl.addView(tv_221);

        TextView tv_23 = new TextView(this);
        tv_23.setId(R.id.privacy_content_tv_23);
        RelativeLayout.LayoutParams lp_tv_23 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_23.setMargins(0, 10, 0, 0);
        lp_tv_23.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_221);
        tv_23.setLayoutParams(lp_tv_23);
        tv_23.setTextColor(getResources().getColor(R.color.black));
        tv_23.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_23.setText("访问外部存储，目的：对SD卡上计数数据的存储和删除功能；");
        content_rl.addView(tv_23);

        TextView tv_24 = new TextView(this);
        tv_24.setId(R.id.privacy_content_tv_24);
        RelativeLayout.LayoutParams lp_tv_24 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_24.setMargins(0, 10, 0, 0);
        lp_tv_24.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_23);
        tv_24.setLayoutParams(lp_tv_24);
        tv_24.setTextColor(getResources().getColor(R.color.black));
        tv_24.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Permission entry about device identifiers. Like the other entries, it only displays text
        // and requests nothing.
        tv_24.setText("访问MAC信息或电话状态，目的：获得手机设备的唯一标识用于统计服务。");
        content_rl.addView(tv_24);

        TextView tv_25 = new TextView(this);
        tv_25.setId(R.id.privacy_content_tv_25);
        RelativeLayout.LayoutParams lp_tv_25 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_25.setMargins(0, 10, 0, 0);
        lp_tv_25.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_24);
        tv_25.setLayoutParams(lp_tv_25);
        tv_25.setTextColor(getResources().getColor(R.color.black));
        tv_25.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_25.setText("访问安装列表，目的：为了存储用户的个性配置。");
        content_rl.addView(tv_25);

        TextView tv_26 = new TextView(this);
        tv_26.setId(R.id.privacy_content_tv_26);
        RelativeLayout.LayoutParams lp_tv_26 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_26.setMargins(0, 10, 0, 0);
        lp_tv_26.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_25);
        tv_26.setLayoutParams(lp_tv_26);
        tv_26.setTextColor(getResources().getColor(R.color.black));
        tv_26.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Spacer ending the permissions block before the next bold heading.
        tv_26.setText(" ");
        content_rl.addView(tv_26);

        TextView tv_27 = new TextView(this);
        tv_27.setId(R.id.privacy_content_tv_27);
        RelativeLayout.LayoutParams lp_tv_27 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_27.setMargins(0, 10, 0, 0);
        lp_tv_27.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_26);
        tv_27.setLayoutParams(lp_tv_27);
        tv_27.setTextColor(getResources().getColor(R.color.black));
        tv_27.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_27.setTypeface(typeFaceTitle);
        // Section heading on how data is collected; it uses the shared bold face.
        tv_27.setText("我们可能如何收集信息");
        content_rl.addView(tv_27);

        TextView tv_28 = new TextView(this);
        tv_28.setId(R.id.privacy_content_tv_28);
        RelativeLayout.LayoutParams lp_tv_28 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_28.setMargins(0, 10, 0, 0);
        lp_tv_28.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_27);
        tv_28.setLayoutParams(lp_tv_28);
        tv_28.setTextColor(getResources().getColor(R.color.black));
        tv_28.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Paragraph naming the analytics service used for usage logs.
        tv_28.setText("      我们或我们的第三方合作伙伴，可能通过百度统计收集和使用您的信息，并将该等信息储存为日志信息，并用于为您提供更个性化的用户体验和服务。");
        content_rl.addView(tv_28);

        TextView tv_29 = new TextView(this);
        tv_29.setId(R.id.privacy_content_tv_29);
        RelativeLayout.LayoutParams lp_tv_29 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_29.setMargins(0, 10, 0, 0);
        lp_tv_29.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_28);
        tv_29.setLayoutParams(lp_tv_29);
        tv_29.setTextColor(getResources().getColor(R.color.black));
        tv_29.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Spacer between the collection section and the next heading.
        tv_29.setText(" ");
        content_rl.addView(tv_29);

        TextView tv_30 = new TextView(this);
        tv_30.setId(R.id.privacy_content_tv_30);
        RelativeLayout.LayoutParams lp_tv_30 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_30.setMargins(0, 10, 0, 0);
        lp_tv_30.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_29);
        tv_30.setLayoutParams(lp_tv_30);
        tv_30.setTextColor(getResources().getColor(R.color.black));
        tv_30.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_30.setTypeface(typeFaceTitle);
        // Section heading on how data is used, again in bold.
        tv_30.setText("我们可能如何使用信息");
        content_rl.addView(tv_30);

        TextView tv_31 = new TextView(this);
        tv_31.setId(R.id.privacy_content_tv_31);
        RelativeLayout.LayoutParams lp_tv_31 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_31.setMargins(0, 10, 0, 0);
        lp_tv_31.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_30);
        tv_31.setLayoutParams(lp_tv_31);
        tv_31.setTextColor(getResources().getColor(R.color.black));
        tv_31.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Lead-in for the list of uses. tv_32 through tv_39 hold one use each, each anchored under
        // the previous one.
        tv_31.setText("      我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：");
        content_rl.addView(tv_31);

        TextView tv_32 = new TextView(this);
        tv_32.setId(R.id.privacy_content_tv_32);
        RelativeLayout.LayoutParams lp_tv_32 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_32.setMargins(0, 10, 0, 0);
        lp_tv_32.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_31);
        tv_32.setLayoutParams(lp_tv_32);
        tv_32.setTextColor(getResources().getColor(R.color.black));
        tv_32.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_32.setText("向您提供服务；");
        content_rl.addView(tv_32);

        TextView tv_33 = new TextView(this);
        tv_33.setId(R.id.privacy_content_tv_33);
        RelativeLayout.LayoutParams lp_tv_33 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_33.setMargins(0, 10, 0, 0);
        lp_tv_33.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_32);
        tv_33.setLayoutParams(lp_tv_33);
        tv_33.setTextColor(getResources().getColor(R.color.black));
        tv_33.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_33.setText("帮助我们设计新服务，改善我们现有服务；");
        content_rl.addView(tv_33);

        TextView tv_34 = new TextView(this);
        tv_34.setId(R.id.privacy_content_tv_34);
        RelativeLayout.LayoutParams lp_tv_34 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_34.setMargins(0, 10, 0, 0);
        lp_tv_34.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_33);
        tv_34.setLayoutParams(lp_tv_34);
        tv_34.setTextColor(getResources().getColor(R.color.black));
        tv_34.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_34.setText("使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；");
        content_rl.addView(tv_34);

        TextView tv_35 = new TextView(this);
        tv_35.setId(R.id.privacy_content_tv_35);
        RelativeLayout.LayoutParams lp_tv_35 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_35.setMargins(0, 10, 0, 0);
        lp_tv_35.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_34);
        tv_35.setLayoutParams(lp_tv_35);
        tv_35.setTextColor(getResources().getColor(R.color.black));
        tv_35.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_35.setText("向您提供与您更加相关的广告以替代普遍投放的广告；");
        content_rl.addView(tv_35);

        TextView tv_36 = new TextView(this);
        tv_36.setId(R.id.privacy_content_tv_36);
        RelativeLayout.LayoutParams lp_tv_36 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_36.setMargins(0, 10, 0, 0);
        lp_tv_36.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_35);
        tv_36.setLayoutParams(lp_tv_36);
        tv_36.setTextColor(getResources().getColor(R.color.black));
        tv_36.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_36.setText("评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；");
        content_rl.addView(tv_36);

        TextView tv_37 = new TextView(this);
        tv_37.setId(R.id.privacy_content_tv_37);
        RelativeLayout.LayoutParams lp_tv_37 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_37.setMargins(0, 10, 0, 0);
        lp_tv_37.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_36);
        tv_37.setLayoutParams(lp_tv_37);
        tv_37.setTextColor(getResources().getColor(R.color.black));
        tv_37.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_37.setText("软件认证或管理软件升级；");
        content_rl.addView(tv_37);

        TextView tv_38 = new TextView(this);
        tv_38.setId(R.id.privacy_content_tv_38);
        RelativeLayout.LayoutParams lp_tv_38 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_38.setMargins(0, 10, 0, 0);
        lp_tv_38.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_37);
        tv_38.setLayoutParams(lp_tv_38);
        tv_38.setTextColor(getResources().getColor(R.color.black));
        tv_38.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_38.setText("让您参与有关我们产品和服务的调查；");
        content_rl.addView(tv_38);

        TextView tv_39 = new TextView(this);
        tv_39.setId(R.id.privacy_content_tv_39);
        RelativeLayout.LayoutParams lp_tv_39 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_39.setMargins(0, 10, 0, 0);
        lp_tv_39.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_38);
        tv_39.setLayoutParams(lp_tv_39);
        tv_39.setTextColor(getResources().getColor(R.color.black));
        tv_39.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Long paragraph. A WRAP_CONTENT view is measured at most as wide as content_rl, so the
        // text wraps onto several lines instead of running off screen.
        tv_39.setText("为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。");
        content_rl.addView(tv_39);

        TextView tv_40 = new TextView(this);
        tv_40.setId(R.id.privacy_content_tv_40);
        RelativeLayout.LayoutParams lp_tv_40 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_40.setMargins(0, 10, 0, 0);
        lp_tv_40.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_39);
        tv_40.setLayoutParams(lp_tv_40);
        tv_40.setTextColor(getResources().getColor(R.color.black));
        tv_40.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Spacer before the retention and sharing section.
        tv_40.setText(" ");
        content_rl.addView(tv_40);

        TextView tv_41 = new TextView(this);
        tv_41.setId(R.id.privacy_content_tv_41);
        RelativeLayout.LayoutParams lp_tv_41 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_41.setMargins(0, 10, 0, 0);
        lp_tv_41.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_40);
        tv_41.setLayoutParams(lp_tv_41);
        tv_41.setTextColor(getResources().getColor(R.color.black));
        tv_41.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_41.setTypeface(typeFaceTitle);
        // Heading for the retention and sharing section, in bold.
        tv_41.setText("隐私政策保障");
        content_rl.addView(tv_41);

        TextView tv_42 = new TextView(this);
        tv_42.setId(R.id.privacy_content_tv_42);
        RelativeLayout.LayoutParams lp_tv_42 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_42.setMargins(0, 10, 0, 0);
        lp_tv_42.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_41);
        tv_42.setLayoutParams(lp_tv_42);
        tv_42.setTextColor(getResources().getColor(R.color.black));
        tv_42.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Lead-in for the list of exceptions to sharing. tv_43 through tv_48 list them one per
        // view.
        tv_42.setText("      我们仅在本《隐私政策》所述目的所必需的期间和法律法规要求的时限内保留您的个人信息。除以下情形之外，未经您同意，本公司不会与任何第三方分享您的个人信息：");
        content_rl.addView(tv_42);

        TextView tv_43 = new TextView(this);
        tv_43.setId(R.id.privacy_content_tv_43);
        RelativeLayout.LayoutParams lp_tv_43 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_43.setMargins(0, 10, 0, 0);
        lp_tv_43.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_42);
        tv_43.setLayoutParams(lp_tv_43);
        tv_43.setTextColor(getResources().getColor(R.color.black));
        tv_43.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_43.setText("由于您将设备密码告知他人或与他人共享设备，由此导致的任何个人资料泄露；");
        content_rl.addView(tv_43);

        TextView tv_44 = new TextView(this);
        tv_44.setId(R.id.privacy_content_tv_44);
        RelativeLayout.LayoutParams lp_tv_44 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_44.setMargins(0, 10, 0, 0);
        lp_tv_44.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_43);
        tv_44.setLayoutParams(lp_tv_44);
        tv_44.setTextColor(getResources().getColor(R.color.black));
        tv_44.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_44.setText("任何黑客政击、计算机病毒侵入或发作、政府部门管制和其他不可抗力等造成的个人资料泄露、丢失、被盗用或被窜改等；");
        content_rl.addView(tv_44);

        TextView tv_45 = new TextView(this);
        tv_45.setId(R.id.privacy_content_tv_45);
        RelativeLayout.LayoutParams lp_tv_45 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_45.setMargins(0, 10, 0, 0);
        lp_tv_45.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_44);
        tv_45.setLayoutParams(lp_tv_45);
        tv_45.setTextColor(getResources().getColor(R.color.black));
        tv_45.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_45.setText("遵守适用的法律法规；");
        content_rl.addView(tv_45);

        TextView tv_46 = new TextView(this);
        tv_46.setId(R.id.privacy_content_tv_46);
        RelativeLayout.LayoutParams lp_tv_46 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_46.setMargins(0, 10, 0, 0);
        lp_tv_46.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_45);
        tv_46.setLayoutParams(lp_tv_46);
        tv_46.setTextColor(getResources().getColor(R.color.black));
        tv_46.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_46.setText("遵守法院命令或其他法律程序的规定；");
        content_rl.addView(tv_46);

        TextView tv_47 = new TextView(this);
        tv_47.setId(R.id.privacy_content_tv_47);
        RelativeLayout.LayoutParams lp_tv_47 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_47.setMargins(0, 10, 0, 0);
        lp_tv_47.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_46);
        tv_47.setLayoutParams(lp_tv_47);
        tv_47.setTextColor(getResources().getColor(R.color.black));
        tv_47.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_47.setText("遵守相关政府机关的要求；");
        content_rl.addView(tv_47);

        TextView tv_48 = new TextView(this);
        tv_48.setId(R.id.privacy_content_tv_48);
        RelativeLayout.LayoutParams lp_tv_48 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_48.setMargins(0, 10, 0, 0);
        lp_tv_48.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_47);
        tv_48.setLayoutParams(lp_tv_48);
        tv_48.setTextColor(getResources().getColor(R.color.black));
        tv_48.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_48.setText("为遵守适用的法律法规、维护社会公共利益所合理必需的用途。");
        content_rl.addView(tv_48);

        TextView tv_49 = new TextView(this);
        tv_49.setId(R.id.privacy_content_tv_49);
        RelativeLayout.LayoutParams lp_tv_49 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_49.setMargins(0, 10, 0, 0);
        lp_tv_49.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_48);
        tv_49.setLayoutParams(lp_tv_49);
        tv_49.setTextColor(getResources().getColor(R.color.black));
        tv_49.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Spacer separating the body from the signature line.
        tv_49.setText(" ");
        content_rl.addView(tv_49);

        TextView tv_50 = new TextView(this);
        tv_50.setId(R.id.privacy_content_tv_50);
        // Unlike the others, this view is MATCH_PARENT wide. Right gravity can only move text
        // inside a view wider than the text, so a WRAP_CONTENT width would leave the signature on
        // the left.
        RelativeLayout.LayoutParams lp_tv_50 = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        lp_tv_50.setMargins(0, 10, 0, 0);
        lp_tv_50.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_49);
        tv_50.setLayoutParams(lp_tv_50);
        tv_50.setTextColor(getResources().getColor(R.color.black));
        tv_50.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        tv_50.setText("示例软件工作室");
        // Right-aligns the signature within the full-width view.
        tv_50.setGravity(Gravity.RIGHT);
        content_rl.addView(tv_50);

        TextView tv_51 = new TextView(this);
        tv_51.setId(R.id.privacy_content_tv_51);
        RelativeLayout.LayoutParams lp_tv_51 = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        lp_tv_51.setMargins(0, 10, 0, 0);
        lp_tv_51.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_50);
        tv_51.setLayoutParams(lp_tv_51);
        tv_51.setTextColor(getResources().getColor(R.color.black));
        tv_51.setTextSize(TypedValue.COMPLEX_UNIT_DIP, content_font_size);
        // Trailing spacer, the last link in the chain, adding blank space under the signature at
        // the bottom of content_rl.
        tv_51.setText(" ");
        content_rl.addView(tv_51);
        //腾讯链接
        TextView tv_title = (TextView) findViewById(R.id.privacy_content_tv_203);
        // The lookup finds the tv_203 created above because content_rl sits inside this activity's
        // content view. This block must stay after content_rl.addView(tv_203); run earlier, the
        // lookup returns null and the calls throw.
        tv_title.setTextColor(Color.RED);
        // Anchor markup whose href and visible text are the same address, so the link shows the
        // full address.
        String url = "<a href=\"https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html\">https://imgcache.qq.com/gdt/cdn/adn/uniondoc/ylh_sdk_privacy_statement.html</a>";
        // Html.fromHtml parses the anchor into a Spanned that holds a URLSpan over the visible
        // text. The one-argument form uses the legacy parsing mode.
        tv_title.setText(Html.fromHtml(url));
        // Without a movement method, the span is drawn but taps do nothing. LinkMovementMethod
        // routes touches on the span to URLSpan.onClick, which opens the address with an
        // ACTION_VIEW intent.
        tv_title.setMovementMethod(LinkMovementMethod.getInstance());
    }

}
