/*
 * Receives the page HTML returned by a WebView's JavaScript evaluation and turns it into a payment
 * QR code and amount. Type 0 updates the VIP screen and any other type updates the membership
 * dialog. Each branch classifies the decoded content. Empty content stops the host's refresh or
 * timeout task. Any of three fixed phrases switches the host into an error state. A built-in
 * /qrcode/build?text= link is extracted by regex. Otherwise the user-configured rules stored under
 * pay_qrcode_rule are tried. The client passed in must match the type: VipWebViewClient for 0,
 * CheckoutWebViewClient otherwise.
 */
package app.ui.handler;

import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebViewClient;

import app.boot.BootUtil;
import app.dialog.CheckoutWebViewClient;
import app.dialog.OpenMembershipDialog;
import app.storage2.PrefsUtil;
import app.util.ToastUtil;
import com.zennovio.android.tv.App;
import com.zennovio.android.tv.ui.activity.VipActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PayQrcodeCallback implements ValueCallback {
    /**
     * Selects which host gets updated and which client class is cast to reach it.
     */
    public final int type;
    /**
     * Used only to reach the host, through the client's activity or host field.
     */
    public final WebViewClient client;

    public PayQrcodeCallback(WebViewClient client, int type) {
        this.type = type;
       this.client = client;
    }

    @Override
    public void onReceiveValue(Object value) {
        switch (type) {

            case 0:
                BootUtil bootUtil = BootUtil.INSTANCE;
                // The raw script result, a JSON-encoded string from evaluateJavascript, goes
                // through BootUtil.decode. All matching below runs on the decoded text.
                String html = bootUtil.decode((String) value);
                VipActivity activity = ((VipWebViewClient) this.client).activity;
                // Amount pattern: one of three payment labels, then the shortest run of characters
                // up to the currency character. regex is reassigned to the QR pattern later in the
                // built-in branch.
                String regex = "(微信|支付宝|QQ)(.+?)元";
                String content = html;
                try {
                    // Empty content means there is nothing to parse. Only the refresh task is
                    // cancelled, and the view is left as it was.
                    if (content.isEmpty()) {
                        App.cancelFromMain(activity.refreshRunnable);
                    } else if (content.contains("订单超出负荷") || content.contains("收银台掉线") || content.contains("后台未配置收款二维码")) {
                        App.cancelFromMain(activity.refreshRunnable);
                        activity.binding.vipQrcodeImg.setVisibility(View.GONE);
                        activity.binding.reallyPriceText.setVisibility(View.GONE);
                        activity.binding.qrCodeFailure.setVisibility(View.VISIBLE);
                        activity.binding.paymentTipText.setText(content);

                    } else if (content.contains("/qrcode/build?text=")) {
                        // amount and qrcode start as the pattern strings themselves. If a regex
                        // finds no match, showQrCode receives that pattern text unchanged.
                        String amount = "(微信|支付宝|QQ)(.+?)元";
                        String qrcode = "/qrcode/build.+?text=[^\"]+";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            // group() returns the whole match, so the amount keeps the payment
                            // label and the currency character, not just the number.
                            amount = matcher.group();
                            System.out.println("支付金额: " + amount);
                        }
                        // The QR pattern is lazy up to "text=" and then takes every character up
                        // to the next double quote, so it ends where an HTML attribute value
                        // closes.
                        regex = "/qrcode/build.+?text=[^\"]+";
                        pattern = Pattern.compile(regex);
                        matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            qrcode = matcher.group();
                            // Stripping the fixed prefix leaves only the parameter, e.g.
                            // "/qrcode/build?text=abc" becomes "abc". The first match may have
                            // other characters between "build" and "text=". In that case the exact
                            // prefix is not present, and the whole match is kept.
                            qrcode = qrcode.replace("/qrcode/build?text=", "");
                            System.out.println("支付二维码: " + qrcode);
                        }
                        activity.showQrCode(qrcode, amount);
                    } else {

                        try {
                            // Rule format as parsed below: rules are separated by "|", and each is
                            // "marker=>qrRegex#amountRegex", e.g. "A=>u1#m1|B=>u2#m2". Both "|"
                            // and "#" must appear or no rule is tried, so a single rule needs a
                            // trailing "|".
                            String qrcode_rule = PrefsUtil.get("pay_qrcode_rule", "");
                            Log.d("VipActivity", "qrcode_rule: " + qrcode_rule);
                            if (qrcode_rule.contains("|") && qrcode_rule.contains("#")) {
                                String[] rules = qrcode_rule.split("\\|");
                                // Rules are tried in order. showQrCode is called once for every
                                // rule whose marker appears in the page, not only for the first.
                                for (String rule : rules) {
                                    Log.d("VipActivity", "当前规则: " + rule);
                                    if (rule.contains("=>")) {
                                        // A rule with nothing after "=>" splits into one element,
                                        // so strings[1] throws. The catch below then ends all
                                        // remaining rules.
                                        String[] strings = rule.split("=>");
                                        if (content.contains(strings[0])) {
                                            if (strings[1].contains("#")) {
                                                // The part before "#" is the QR regex and the part
                                                // after it is the amount regex. Unlike the built-in
                                                // branch, the QR match is passed on whole, with no
                                                // prefix stripped.
                                                String[] qrcode_rules = strings[1].split("#");
                                                String qrcode_amount_rule = qrcode_rules[1]; //金额规则
                                                String qrcode_url_rule = qrcode_rules[0];//二维码规则
                                                Log.d("VipActivity", "金额规则: " + qrcode_amount_rule + "二维码规则: " + qrcode_url_rule);
                                                String amount = qrcode_amount_rule;
                                                String qrcode = qrcode_url_rule;

                                                // Rule parts are compiled as regular expressions, so
                                                // an invalid pattern throws PatternSyntaxException
                                                // and lands in the inner catch.
                                                Pattern pattern = Pattern.compile(qrcode_amount_rule);
                                                Matcher matcher = pattern.matcher(content);
                                                if (matcher.find()) {
                                                    amount = matcher.group();
                                                    System.out.println("支付金额: " + amount);
                                                }
                                                pattern = Pattern.compile(qrcode_url_rule);
                                                matcher = pattern.matcher(content);
                                                if (matcher.find()) {
                                                    qrcode = matcher.group();
                                                    System.out.println("支付二维码: " + qrcode);
                                                }
                                                activity.showQrCode(qrcode, amount);
                                            }
                                        }
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // Any failure while applying rules stops the refresh task and abandons
                            // the rules not yet tried.
                            App.cancelFromMain(activity.refreshRunnable);
                            e.fillInStackTrace();
                        }


                    }
                } catch (Exception e) {
                    // Outer catch: a failure outside rule handling, such as in a view update,
                    // shows a generic toast and stops refreshing.
                    ToastUtil.show("出错了");
                    App.cancelFromMain(activity.refreshRunnable);
                    e.fillInStackTrace();
                }
                break;
            // Repeats the same classification for the membership dialog, cancelling its
            // timeoutTask instead of refreshRunnable, and calling showQrcode on the dialog.
            default:
                bootUtil = BootUtil.INSTANCE;
                html = bootUtil.decode((String) value);
                OpenMembershipDialog openMembershipDialog = ((CheckoutWebViewClient) this.client).host;
                regex = "(微信|支付宝|QQ)(.+?)元";
                content = html;
                try {
                    if (content.isEmpty()) {
                         App.cancelFromMain(openMembershipDialog.timeoutTask);
                    } else if (content.contains("订单超出负荷") || content.contains("收银台掉线") || content.contains("后台未配置收款二维码")) {
                        App.cancelFromMain(openMembershipDialog.timeoutTask);
                        // Same error state as the VIP branch, except the page text goes into
                        // errorText, which is shown in place of the QR code and price.
                        openMembershipDialog.qrcodeView.setVisibility(View.GONE);
                        openMembershipDialog.priceView.setVisibility(View.GONE);
                        openMembershipDialog.errorText.setVisibility(View.VISIBLE);
                        openMembershipDialog.errorText.setText(content);

                    } else if (content.contains("/qrcode/build?text=")) {
                        String amount = "(微信|支付宝|QQ)(.+?)元";
                        String qrcode = "/qrcode/build.+?text=[^\"]+";
                        Pattern pattern = Pattern.compile(regex);
                        Matcher matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            amount = matcher.group();
                            System.out.println("支付金额: " + amount);
                        }
                        regex = "/qrcode/build.+?text=[^\"]+";
                        pattern = Pattern.compile(regex);
                        matcher = pattern.matcher(content);
                        if (matcher.find()) {
                            qrcode = matcher.group();
                            qrcode = qrcode.replace("/qrcode/build?text=", "");
                            System.out.println("支付二维码: " + qrcode);
                        }
                        openMembershipDialog.showQrcode(qrcode, amount);
                    } else {

                        try {
                            String qrcode_rule = PrefsUtil.get("pay_qrcode_rule", "");
                            Log.d("OpenMembershipDialog", "qrcode_rule: " + qrcode_rule);
                            if (qrcode_rule.contains("|") && qrcode_rule.contains("#")) {
                                String[] rules = qrcode_rule.split("\\|");
                                for (String rule : rules) {
                                    Log.d("OpenMembershipDialog", "当前规则: " + rule);
                                    if (rule.contains("=>")) {
                                        String[] strings = rule.split("=>");
                                        if (content.contains(strings[0])) {
                                            if (strings[1].contains("#")) {
                                                String[] qrcode_rules = strings[1].split("#");
                                                String qrcode_amount_rule = qrcode_rules[1]; //金额规则
                                                String qrcode_url_rule = qrcode_rules[0];//二维码规则
                                                Log.d("OpenMembershipDialog", "金额规则: " + qrcode_amount_rule + "二维码规则: " + qrcode_url_rule);
                                                String amount = qrcode_amount_rule;
                                                String qrcode = qrcode_url_rule;

                                                Pattern pattern = Pattern.compile(qrcode_amount_rule);
                                                Matcher matcher = pattern.matcher(content);
                                                if (matcher.find()) {
                                                    amount = matcher.group();
                                                    System.out.println("支付金额: " + amount);
                                                }
                                                pattern = Pattern.compile(qrcode_url_rule);
                                                matcher = pattern.matcher(content);
                                                if (matcher.find()) {
                                                    qrcode = matcher.group();
                                                    System.out.println("支付二维码: " + qrcode);
                                                }
                                                openMembershipDialog.showQrcode(qrcode, amount);
                                            }
                                        }
                                    }

                                }

                            }
                        } catch (Exception e) {
                            // Unlike type 0, a failure while applying rules here does not cancel
                            // timeoutTask. It stays scheduled.
                            e.fillInStackTrace();
                        }


                    }
                } catch (Exception e) {
                    ToastUtil.show("出错了");
                    e.fillInStackTrace();
                    // An unexpected error here closes the whole dialog after the toast, rather
                    // than only stopping its timer.
                    openMembershipDialog.dismiss();
                }
        }
    }
}
