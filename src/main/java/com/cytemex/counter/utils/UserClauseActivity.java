/*
 * Shows a fixed user service agreement screen: the window is kept awake, a layout is inflated, the
 * header gets its title and the back icon closes the screen. The agreement text is then built in
 * code as a chain of TextViews appended to a RelativeLayout from the layout. Each new view gets a
 * resource id, and its BELOW rule names the id of the view before it, so the sections stack top to
 * bottom under the intro paragraph from the XML. All text is hard-coded, and no state is kept
 * beyond two view fields set once during creation.
 */
package com.cytemex.counter.utils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytemex.counter.R;

/**
 * Single-screen activity; all of its work happens in onCreate, and it takes no input from the
 * starting intent.
 */
public class UserClauseActivity extends AppCompatActivity {
    /**
     * Header title and back icon, found once in onCreate after the layout is inflated.
     */
    private TextView titleView;
    private ImageView backButton;

    /**
     * Builds the whole screen in one pass; every view lookup below needs setContentView to have
     * run first, or findViewById returns null and the next call on that view throws.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity subclasses must call through to the superclass here; the framework throws if
        // this call is skipped.
        super.onCreate(savedInstanceState);
        // Passing the same constant as both value and mask sets only that bit, keeping the display
        // on while this window is visible and leaving other window flags alone.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_user_clause);
        // The cast assumes the layout declares this id as a TextView; a different widget type
        // would throw ClassCastException at this point.
        titleView = (TextView) findViewById(R.id.title);
        titleView.setText("用户服务协议");
        backButton = (ImageView) findViewById(R.id.back);
        // The listener is an anonymous inner class, so it holds a reference to this activity for
        // as long as the back view keeps it.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this activity, so the user returns to whatever is beneath it on the back
                // stack; nothing is saved or returned to the caller.
                UserClauseActivity.this.finish();
            }
        });

        //创建动态页面
        RelativeLayout userClauseContent = (RelativeLayout) findViewById(R.id.user_clause_content_rl);
        // Heading inside the scrolling content, separate from the header title set above.
        TextView userClauseTitle = (TextView) findViewById(R.id.user_clause_content_tv1);
        userClauseTitle.setText("用户服务协议");

        TextView tv3 = (TextView) findViewById(R.id.privacy_content_tv3);
        tv3.setText("您在使用示例软件集团（以下简称“示例软件”）提供的产品或服务前，请您仔细阅读《用户服务协议》（以下简称“本协议”），如您对本协议的内容有任何疑问请及时咨询示例软件（您可以通过support@mail.example联系我们）。当您按照页面提示阅读并同意本协议后，即表示您已充分阅读、理解并接受本协议的全部内容，您接受并将遵守本协议约定。若您不同意本协议，请您立即停止使用示例软件提供的全部服务。\n");
        //动态创建TextView
        TextView servicesTitle = new TextView(this);
        servicesTitle.setId(R.id.privacy_content_tv4);
        //设置RelativeLayout参数
        RelativeLayout.LayoutParams servicesTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // LayoutParams margins are raw pixels, not dp, so this 10 px top gap looks smaller on
        // dense screens while the 15 dip text scales up.
        servicesTitleParams.setMargins(0, 10, 0, 0);
        // A RelativeLayout rule only takes effect when a sibling with that id sits in the same
        // RelativeLayout; if no such sibling is found, the view is laid out as though the rule
        // were absent, at the top of the container.
        servicesTitleParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv3);
        servicesTitle.setLayoutParams(servicesTitleParams);
        // Every created view repeats this black colour and 15 dip size. Because the size is given
        // in dip, the text follows screen density but not the user's system font-size setting.
        servicesTitle.setTextColor(getResources().getColor(R.color.black));
        //设置TextView字体大小
        servicesTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        //设置TextView内容
        servicesTitle.setText("1 服务说明");
        //加粗TextView
        servicesTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        //添加TextView到userClauseContent
        userClauseContent.addView(servicesTitle);

        // Body of section 1, anchored under its heading (tv4) and given tv5 so the section 2
        // heading can anchor below it.
        TextView servicesContent = new TextView(this);
        servicesContent.setId(R.id.privacy_content_tv5);
        RelativeLayout.LayoutParams servicesContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        servicesContentParams.setMargins(0, 10, 0, 0);
        servicesContentParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv4);
        servicesContent.setLayoutParams(servicesContentParams);
        servicesContent.setTextColor(getResources().getColor(R.color.black));
        servicesContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The trailing newline adds one empty text line at the bottom of the view, so the gap
        // before the next heading is that line plus the 10 px margin.
        servicesContent.setText("示例软件旗下系列产品皆为您提供生活工具服务及多元化的产品体验，同时亦和第三方合作提供更丰富的服务。示例软件会根据自身业务发展不时的调整服务内容或产品结构以便为您提供更优质的体验。\n");
        userClauseContent.addView(servicesContent);

        TextView rightTitle = new TextView(this);
        rightTitle.setId(R.id.privacy_content_tv6);
        RelativeLayout.LayoutParams rightTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightTitleParams.setMargins(0, 10, 0, 0);
        rightTitleParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv5);
        rightTitle.setLayoutParams(rightTitleParams);
        rightTitle.setTextColor(getResources().getColor(R.color.black));
        rightTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rightTitle.setText("2 用户权利及义务");
        // defaultFromStyle returns the platform default font in bold; only the typeface changes,
        // and the size stays at 15 dip.
        rightTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        userClauseContent.addView(rightTitle);

        TextView rightContent = new TextView(this);
        rightContent.setId(R.id.privacy_content_tv7);
        RelativeLayout.LayoutParams rightContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightContentParams.setMargins(0, 10, 0, 0);
        rightContentParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv6);
        rightContent.setLayoutParams(rightContentParams);
        rightContent.setTextColor(getResources().getColor(R.color.black));
        rightContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The clauses are joined with + into one string, and each ends in a newline, so clauses
        // 2.1 to 2.4 start on separate lines inside a single TextView rather than in separate
        // views.
        rightContent.setText("2.1 示例软件帐号的所有权归示例软件所有，用户完成申请注册手续后，获得示例软件帐号的使用权，该使用权仅属于初始申请注册人，禁止赠与、租用、转让或售卖。示例软件因经营需要，有权回收用户的示例软件帐号。\n" +
                "2.2 用户有权更改、删除在示例软件上的个人资料、注册信息及传送内容等，但需注意，删除有关信息的同时也会删除任何您储存在系统中的信息。用户需承担该风险。\n" +
                "2.3 用户有责任妥善保管注册帐号信息及帐号密码的安全，用户需要对注册帐号以及密码下的行为承担法律责任。用户同意在任何情况下不使用其他成员的帐号或密码。在您怀疑他人在使用您的帐号或密码时，您同意立即通知示例软件。\n" +
                "2.4 用户应遵守本协议的各项条款，正确适当地使用本服务，如因用户违反本协议中的任何条款，示例软件有权依据协议终止对违约用户示例软件帐号提供服务。同时，示例软件保留在任何时候收回示例软件帐号、用户名的权利。\n");
        userClauseContent.addView(rightContent);

        // Section 3 heading, chained below the section 2 body (tv7).
        TextView privacyTitle = new TextView(this);
        privacyTitle.setId(R.id.privacy_content_tv8);
        RelativeLayout.LayoutParams privacyTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        privacyTitleParams.setMargins(0, 10, 0, 0);
        privacyTitleParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv7);
        privacyTitle.setLayoutParams(privacyTitleParams);
        privacyTitle.setTextColor(getResources().getColor(R.color.black));
        privacyTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        privacyTitle.setText("3 隐私声明");
        privacyTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        userClauseContent.addView(privacyTitle);

        // Privacy section body; its one long string holds subsections 3.1 to 3.5 with numbered
        // items, all rendered as plain text with no links or spans.
        TextView privacyContent = new TextView(this);
        privacyContent.setId(R.id.privacy_content_tv9);
        RelativeLayout.LayoutParams privacyContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        privacyContentParams.setMargins(0, 10, 0, 0);
        privacyContentParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv8);
        privacyContent.setLayoutParams(privacyContentParams);
        privacyContent.setTextColor(getResources().getColor(R.color.black));
        privacyContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // Subsection titles such as 3.1 are ordinary lines in the same string, so they appear in
        // regular weight, not bold like the section headings.
        privacyContent.setText("3.1 我们收集您的信息\n" +
                "当我们需要能识别您身份的信息（个人信息）或者可以与您联系的信息时，我们会征求您的同意。通常，在您使用示例软件在线服务是，我们会请求您提供这些信息。这些信息通常包括：\n" +
                "(1)您的大致位置；\n" +
                "(2)其它根据您使用示例软件的需要调取的其他信息，包括但不限于您的设备以及您设备中其它应用软件中记载的信息等。\n" +
                "3.2 我们使用您的信息\n" +
                "示例软件会在法律要求或符合示例软件相关服务条款、软件使用许可协议约定的情况下使用您的个人信息，我们可能将在向您提供服务的过程之中所收集的信息用作下列用途：\n" +
                "(1)向您提供服务；\n" +
                "(2)在我们提供服务时，用于身份验证、客户服务、安全防范、诈骗监测、存档和备份用途，确保我们向您提供的产品和服务的安全性；帮助我们设计新服务，改善我们现有服务；\n" +
                "(3)使我们更加了解您如何接入和使用我们的服务，从而针对性地回应您的个性化需求，例如语言设定、位置设定、个性化的帮助服务和指示，或对您和其他用户作出其他方面的回应；\n" +
                "(4)向您提供与您更加相关的广告以替代普遍投放的广告；\n" +
                "(5)评估我们服务中的广告和其他促销及推广活动的效果，并加以改善；\n" +
                "(6)软件认证或管理软件升级；\n" +
                "(7)让您参与有关我们产品和服务的调查。\n" +
                "为了让您有更好的体验、改善我们的服务或您同意的其他用途，在符合相关法律法规的前提下，我们可能将通过某一项服务所收集的信息，以汇集信息或者个性化的方式，用于我们的其他服务。例如，在您使用我们的一项服务时所收集的信息，可能在另一服务中用于向您提供特定内容，或向您展示与您相关的、非普遍推送的信息。如果我们在相关服务中提供了相应选项，您也可以授权我们将该服务所提供和储存的信息用于我们的其他服务。\n" +
                "3.3 我们保护您的信息\n" +
                "我们严格保护您的个人信息安全。我们使用各种安全技术或程序来保护您的个人信息不被未经授权的访问、使用和泄露。示例软件将按照法律法规及相关政策的要求保护您的信息，并按照法律法规关于保密的要求处理相关的信息。\n" +
                "3.4 未成年人隐私保护\n" +
                "示例软件重视对未成年人个人隐私信息的保护。任何18岁以下的未成年人注册账号或使用本服务应事先取得家长或其法定监护人（以下简称“监护人”）的书面同意。除根据法律法规的规定及有权机关的指示披露外，我公司不会使用向任何第三方透露未成年人的个人隐私信息。\n" +
                "3.5 如果您对我们的隐私保护有任何质疑或者您认为您的隐私涉嫌被故意泄露，您随时可以通过support@mail.example联系我们，我们将根据您的情况及时为您处理。\n");
        userClauseContent.addView(privacyContent);

        // The id here switches to the underscored form tv_10 while its anchor is still tv9. The
        // rule compares ids, not names, so each line only needs the right R constant.
        TextView statementTitle = new TextView(this);
        statementTitle.setId(R.id.privacy_content_tv_10);
        RelativeLayout.LayoutParams statementTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        statementTitleParams.setMargins(0, 10, 0, 0);
        statementTitleParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv9);
        statementTitle.setLayoutParams(statementTitleParams);
        statementTitle.setTextColor(getResources().getColor(R.color.black));
        statementTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        statementTitle.setText("4 免责声明");
        statementTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        userClauseContent.addView(statementTitle);

        TextView statementContent = new TextView(this);
        statementContent.setId(R.id.privacy_content_tv_11);
        RelativeLayout.LayoutParams statementContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        statementContentParams.setMargins(0, 10, 0, 0);
        statementContentParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_10);
        statementContent.setLayoutParams(statementContentParams);
        statementContent.setTextColor(getResources().getColor(R.color.black));
        statementContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // The continuation lines of this string are indented differently from the other bodies;
        // this has no effect on the displayed text.
        statementContent.setText("4.1 用户违反本协议或相关服务条款的规定，导致或产生的任何第三方主张的任何索赔、要求或损失，示例软件及合作单位不承担责任。\n" +
        "4.2 用户因第三方如电信部门的通讯线路故障、技术问题等及其他各种不可抗力因素而遭受的一切损失，示例软件及合作单位不承担责任。\n" +
        "4.3 本服务同大多数互联网服务一样，受包括但不限于用户原因、网络服务质量、社会环境因素等的差异影响，可能受到各种安全问题的侵扰，如用户下载安装的其它软件或访问的其他网站中含有病毒，威胁到用户计算机信息和数据的安全，继而影响本服务的正常使用等等。用户应加强信息安全保护意识，以免遭受损失和骚扰。\n" +
        "4.4 用户须明白，使用本服务因涉及Internet服务，可能会受到各个环节不稳定因素的影响。因此，本服务存在因不可抗力、计算机病毒或者黑客攻击、系统不稳定、用户所在位置、用户关机以及其他任何技术、互联网络、通讯线路原因等造成的服务不能满足用户要求的风险。用户须承担以上风险，示例软件不作担保。\n" +
        "4.5 用户须明白，在使用本服务过程中存在有来自任何他人的包括威胁性的、诽谤性的、令人反感的非法内容行为、对他人权利的侵犯的匿名或冒名的信息的风险，用户须承担以上风险，示例软件和合作公司对本服务不作任何类型的担保，不论是明确的或隐含的，包括所有有关信息真实性、适当性、适于某一特定用途、所有权和非侵权性的默示担保和条件，对因此导致任何因用户不正当或非法使用服务产生的直接、间接、偶然、特殊及后续的损害，不承担任何责任。\n" +
        "4.6 示例软件定义的信息内容包括：文字、软件、声音、相片、录像、图表；在广告中全部内容；示例软件为用户提供的商业信息，所有这些内容受版权、 商标权、和其它知识产权和所有权法律的保护。所以，用户只能在示例软件和广告商授权下才能使用这些内容，而不能擅自复制、修改、编纂这些内容、或创造与内容有关的衍生产品。\n" +
        "4.7 在任何情况下，示例软件均不对任何间接性、后果性、惩罚性、偶然性、特殊性或刑罚性的损害，包括因用户使用示例软件服务而遭受的利润损失，承担责任（即使示例软件已被告知该等损失的可能性亦然）。尽管本协议中可能含有相悖的规定，示例软件对您承担的全部责任，无论因何原因或何种行为方式，始终不超过您在成员期内因使用示例软件服务而支付给示例软件的费用(如有)。\n" +
        "4.8 就下列相关事宜的发生，示例软件不承担任何法律责任：\n" +
        "(1) 示例软件根据法律规定或相关政府的要求提供您的个人信息；\n" +
        "(2) 由于您将用户密码告知他人或与他人共享注册帐户，由此导致的任何个人信息的泄漏，或其他非因示例软件原因导致的个人信息的泄漏；\n" +
        "(3) 任何第三方根据示例软件各服务条款及声明中所列明的情况使用您的个人信息，由此所产生的纠纷；\n" +
        "(4) 任何由于黑客攻击、电脑病毒侵入或政府管制而造成的暂时性网站关闭；\n" +
        "(5) 因不可抗力导致的任何后果；\n" +
        "(6) 示例软件在各服务条款及声明中列明的使用方式或免责情形。\n");
        userClauseContent.addView(statementContent);

        // Section 5 heading, chained below the disclaimer body (tv_11).
        TextView rightsProtectTitle = new TextView(this);
        rightsProtectTitle.setId(R.id.privacy_content_tv_12);
        RelativeLayout.LayoutParams rightsProtectTitleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightsProtectTitleParams.setMargins(0, 10, 0, 0);
        rightsProtectTitleParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_11);
        rightsProtectTitle.setLayoutParams(rightsProtectTitleParams);
        rightsProtectTitle.setTextColor(getResources().getColor(R.color.black));
        rightsProtectTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        rightsProtectTitle.setText("5 知识产权保护");
        rightsProtectTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        userClauseContent.addView(rightsProtectTitle);

        // Last agreement section; its id tv_13 is the anchor for the blank spacer that follows.
        TextView rightsProtectContent = new TextView(this);
        rightsProtectContent.setId(R.id.privacy_content_tv_13);
        RelativeLayout.LayoutParams rightsProtectContentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightsProtectContentParams.setMargins(0, 10, 0, 0);
        rightsProtectContentParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_12);
        rightsProtectContent.setLayoutParams(rightsProtectContentParams);
        rightsProtectContent.setTextColor(getResources().getColor(R.color.black));
        rightsProtectContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // This string has no trailing newline, unlike the earlier bodies, so the only gap below
        // clause (3) comes from the spacer views after it.
        rightsProtectContent.setText("5.1 知识产权声明\n" +
                "(1) 本“软件”是由示例软件开发。“软件”的一切版权、商标权、专利权、商业秘密等知识产权，以及与“软件”相关的所有信息内容，包括但不限于：文字表述及其组合、图标、图饰、图表、色彩、界面设计、版面框架、有关数据、印刷材料、或电子文档等均受中华人民共和国著作权法、商标法、专利法、反不正当竞争法和相应的国际条约以及其他知识产权法律法规的保护，除涉及第三方授权的软件或技术外，示例软件享有上述知识产权；\n" +
                "(2) 未经示例软件书面同意，用户不得为任何营利性或非营利性的目的自行实施、利用、转让或许可任何三方实施、利用、转让上述知识产权，示例软件保留追究上述未经许可行为的权利。\n" +
                "5.2 “软件”授权范围\n" +
                "(1)用户可以为非商业目的在单一台终端设备上安装、使用、显示、运行本“软件”。用户不得为商业运营目的安装、使用、运行本“软件”，不可以对该软件或者该软件运行过程中释放到任何计算机终端内存中的数据及该软件运行过程中客户端与服务器端的交互数据进行复制、更改、修改、挂接运行或创作任何衍生作品，形式包括但不限于使用插件、外挂或非经授权的第三方工具/服务接入本“软件”和相关系统；\n" +
                "(2) 用户不得未经示例软件许可，将本“软件”安装在未经示例软件明示许可的其他终端设备上。包括但不限于机顶盒、手持设备、电话、无线上网机、游戏机、电视机、DVD机等；\n" +
                "(3) 保留权利：未明示授权的其他一切权利仍归示例软件所有，用户使用其他权利时须另外取得示例软件的书面同意。");
        userClauseContent.addView(rightsProtectContent);

        TextView endTextView = new TextView(this);
        endTextView.setId(R.id.privacy_content_tv_49);
        RelativeLayout.LayoutParams endTextViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        endTextViewParams.setMargins(0, 10, 0, 0);
        endTextViewParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_13);
        endTextView.setLayoutParams(endTextViewParams);
        endTextView.setTextColor(getResources().getColor(R.color.black));
        endTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // A single space gives the view one line of height; an empty string would also be measured
        // with one line in a default TextView, but the space keeps the intent explicit.
        endTextView.setText(" ");
        userClauseContent.addView(endTextView);

        //公司署名，右对齐
        TextView companyTextView = new TextView(this);
        // Signature view, chained below the spacer tv_49.
        companyTextView.setId(R.id.privacy_content_tv_50);
        RelativeLayout.LayoutParams companyTextViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        companyTextViewParams.setMargins(0, 10, 0, 0);
        companyTextViewParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_49);
        companyTextView.setLayoutParams(companyTextViewParams);
        companyTextView.setTextColor(getResources().getColor(R.color.black));
        companyTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        companyTextView.setText("示例软件集团");
        // Gravity.RIGHT aligns the text to the right edge of this full-width view; unlike
        // Gravity.END, it does not flip for right-to-left locales.
        companyTextView.setGravity(Gravity.RIGHT);
        userClauseContent.addView(companyTextView);

        // Final spacer below the signature (tv_50); nothing anchors to its id tv_51, so it only
        // adds blank space at the bottom of the scrolling content.
        TextView footTextView = new TextView(this);
        footTextView.setId(R.id.privacy_content_tv_51);
        RelativeLayout.LayoutParams footTextViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        footTextViewParams.setMargins(0, 10, 0, 0);
        footTextViewParams.addRule(RelativeLayout.BELOW, R.id.privacy_content_tv_50);
        footTextView.setLayoutParams(footTextViewParams);
        footTextView.setTextColor(getResources().getColor(R.color.black));
        footTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // One space plus the 10 px top margin leaves about one line of empty space under the
        // signature.
        footTextView.setText(" ");
        userClauseContent.addView(footTextView);


    }
}
