package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.torvetia.survey.CumulativeStatus;
import com.torvetia.survey.PanelistInfoAction;
import com.torvetia.survey.RedeemResponseFieldsPts;
import com.torvetia.survey.RedeemResponseToAppPts;
import com.torvetia.survey.RedeemTransactionType;
import com.torvetia.survey.RewardTransactionType;
import com.torvetia.survey.RewardsGetInfoAction;
import com.torvetia.survey.SimplifiedRedeemResponseStatus;
import com.torvetia.survey.SurveyHandlerStatus;
import com.torvetia.survey.SurveyListMeterQueryDataPts;
import com.torvetia.survey.SurveyListMeterQueryGWResponsePts;
import com.torvetia.survey.SurveyListQueryRequest;
import com.torvetia.survey.SurveyListRequestType;
import com.torvetia.survey.SurveyOfferedGiftcardsGWResponsePts;
import com.torvetia.survey.SurveyOfferedGiftcardsMeterQueryDataPts;
import com.torvetia.survey.SurveyPanelistInfoAccessRequestPtsV2;
import com.torvetia.survey.SurveyPanelistInfoGWResponsePtsV2;
import com.torvetia.survey.SurveyPanelistInfoGWResponsePtsV3;
import com.torvetia.survey.SurveyPanelistInfoMeterQueryDataPtsV2;
import com.torvetia.survey.SurveyRewardTransGWResponsePts;
import com.torvetia.survey.SurveyRewardTransMeterQueryDataPts;
import com.torvetia.survey.SurveyRewardTransQueryRequest;
import com.torvetia.survey.SurveySendEmailGWResponse;
import com.torvetia.survey.SurveySendEmailRequest;
import com.torvetia.survey.onboardingLogging.OnboardingEvent;
import com.torvetia.survey.onboardingLogging.OnboardingFirstOpen;
import com.torvetia.survey.onboardingLogging.OnboardingPostback;
import com.torvetia.surveyIntfcPanelistInfoMeter.SurveyIntfcPanelistInfoMeterRecordPtsV2;
import com.torvetia.surveyIntfcSurveyList.SurveyIntfcSurveyListMeterRecordPts;
import com.torvetia.surveyOfferedGiftCards.SurveyOfferedGiftCardsTblPts;
import com.torvetia.surveyPanelistGroup.SurveyPanelistGroupTblPts;
import com.torvetia.surveyPanelistInfo.SurveyPanelistInfoTblPtsV2;
import com.torvetia.surveyReferralPrograms.SurveyPanelistReferralProgramTblPts;
import com.torvetia.surveyReferralTransactions.SurveyPanelistReferralTransactionsTblPts;
import com.torvetia.surveyRewardsTranactions.SurveyRewardsTranactionsTblPts;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's backend behind the REST API "gateway", which can't be had here. It does
 * the backend's work on a store of its own (panelists with their wallets, reward, referral and
 * redeem transactions, onboarding logs, sent mail), with the survey list, gift-card catalogue,
 * panelist groups, referral programmes, blacklist and Cint entry URL of seed.json. Requests and
 * answers are the Gson form of the com.torvetia.survey* classes, each answer with the
 * cumulativeStatus the app reads. The deployment ("eu" or "us", the first path segment) fixes the
 * currency. Gift cards are "ordered" from no vendor: the redeem URL is an address on this server,
 * which the app only opens in a browser.
 */
final class Gateway {

    static final class Seed {
        List<Cognito.Pool> pools;
        Map<String, String> currencies;
        List<SurveyPanelistGroupTblPts> groups;
        List<String> blacklist;
        List<SurveyIntfcSurveyListMeterRecordPts> surveys;
        List<SurveyOfferedGiftCardsTblPts> giftcards;
        List<SurveyPanelistReferralProgramTblPts> referralPrograms;
        String cintEntryUrl;
        int dailyRedeemLimit;
    }

    static final class Store {
        Map<String, SurveyPanelistInfoTblPtsV2> panelists = new LinkedHashMap<>();
        List<SurveyRewardsTranactionsTblPts> rewards = new ArrayList<>();
        List<SurveyPanelistReferralTransactionsTblPts> referrals = new ArrayList<>();
        List<RedeemResponseFieldsPts> redeems = new ArrayList<>();
        List<OnboardingFirstOpen> firstOpens = new ArrayList<>();
        List<OnboardingEvent> events = new ArrayList<>();
        List<OnboardingPostback> postbacks = new ArrayList<>();
        /** The last verification code sent to each address. */
        Map<String, String> mail = new LinkedHashMap<>();
    }

    /** A request the backend turns down with the given status. */
    private static final class Fail extends Exception {
        final SurveyHandlerStatus status;

        Fail(SurveyHandlerStatus status, String text) {
            super(text);
            this.status = status;
        }
    }

    private static final String DEFAULT_GROUP = SurveyPanelistGroupTblPts.DEFAULT_PANELIST_GROUPNAME;
    private static final String FRAUDULENT_GROUP = "fraudulent";
    /** Fields of a panelist that update_panelist_info leaves to the backend. */
    private static final List<String> FIXED = Arrays.asList("panelistId", "deviceId", "email", "panelistGroupName",
            "lifetimeRewardAmount", "walletRewardAmount", "createdTime", "lastUpdateTime", "permissionRewardStatus");
    private static final Pattern REFERRER = Pattern.compile("referrer_panelistid(?:=|%3D)([^&%]+)");

    private final Gson gson = new Gson();
    private final Seed seed;
    final Store store;

    Gateway(Seed seed, Store store) {
        this.seed = seed;
        this.store = store;
    }

    /**
     * The answer to a POST of body to path within a deployment, or null when there is no such
     * resource. baseUrl is this server's address, for the links it hands out.
     */
    synchronized Object handle(String deployment, String path, String body, String baseUrl) {
        String currency = seed.currencies.get(deployment);
        if (currency == null) {
            return null;
        }
        try {
            switch (path) {
                case "/device/panel/info": return panelInfo(currency, parse(body, SurveyPanelistInfoAccessRequestPtsV2.class));
                case "/device/surveys/pull": return surveys(parse(body, SurveyListQueryRequest.class));
                case "/device/rewards/history": return history(parse(body, SurveyRewardTransQueryRequest.class));
                case "/device/rewards/pull": return giftcards(currency);
                case "/device/rewards/redeem": return redeem(currency, parse(body, JsonObject.class), baseUrl);
                case "/device/email/verify": return sendMail(parse(body, SurveySendEmailRequest.class));
                default: return null;
            }
        } catch (Fail f) {
            JsonObject res = new JsonObject();
            res.add("cumulativeStatus", gson.toJsonTree(new CumulativeStatus(f.status, f.getMessage())));
            return res;
        }
    }

    private Object panelInfo(String currency, SurveyPanelistInfoAccessRequestPtsV2 req) throws Fail {
        PanelistInfoAction action = req.getPanelistInfoAction();
        if (action == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "panelistInfoAction is missing");
        }
        switch (action) {
            case create_panelist_info: return create(currency, req);
            case get_panelist_info: return panelistInfo(currency, panelist(req.getPanelistId()));
            case update_panelist_info: return update(req);
            case validate_panelists_email: return validateEmail(currency, req);
            case get_panelist_group_info: return groupInfo(currency, req.getPanelistGroupName());
            case get_referral_program_info: return referralProgram(req.getReferalProgramName());
            case get_offer_url: return offerUrl(panelist(req.getPanelistId()));
            case create_onboard_first_open_log:
                store.firstOpens.add(required(req.getOnboardingFirstOpen(), "onboardingFirstOpen"));
                return ok();
            case create_onboard_event_log:
                store.events.add(required(req.getOnboardingEvent(), "onboardingEvent"));
                return ok();
            case create_onboard_postback_log:
                store.postbacks.add(required(req.getOnboardingPostback(), "onboardingPostback"));
                return ok();
            default:
                throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "Action not served: " + action);
        }
    }

    /**
     * A new panelist joins the group its link names (the default group if none or unknown) and
     * starts with an empty wallet and the sign-up bonus of its group; a second panelist on a device
     * that already has one goes to the fraudulent group. A referral link naming an existing
     * panelist records a referral for the FFR programme, within its quota.
     */
    private Object create(String currency, SurveyPanelistInfoAccessRequestPtsV2 req) throws Fail {
        SurveyPanelistInfoTblPtsV2 given = required(req.getSurveyPanelistInfoTblPtsV2(), "surveyPanelistInfoTblPtsV2");
        String id = req.getPanelistId() != null ? req.getPanelistId() : given.getPanelistId();
        if (id == null || id.isEmpty()) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_PARAMETER, "panelistId is missing");
        }
        if (blacklisted(given.getEmail())) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED, "The e-mail address is blacklisted");
        }
        if (store.panelists.containsKey(id) || byEmail(given.getEmail()) != null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_PANELIST_ALREADY_EXISTS, "Panelist already exists");
        }
        boolean deviceTaken = false;
        for (SurveyPanelistInfoTblPtsV2 other : store.panelists.values()) {
            deviceTaken |= given.getDeviceId() != null && given.getDeviceId().equals(other.getDeviceId());
        }
        SurveyPanelistGroupTblPts group = group(deviceTaken ? FRAUDULENT_GROUP : given.getPanelistGroupName());
        if (group == null) {
            group = group(DEFAULT_GROUP);
        }
        long now = System.currentTimeMillis();
        SurveyPanelistInfoTblPtsV2 p = new SurveyPanelistInfoTblPtsV2(given);
        p.setPanelistId(id);
        p.setPanelistGroupName(group.getPanelistGroupId());
        p.setCreatedTime(now);
        p.setLastUpdateTime(now);
        p.setWalletRewardAmount(0);
        p.setLifetimeRewardAmount(0);
        p.setPermissionRewardStatus("pending");
        store.panelists.put(id, p);
        if (group.getInitialReward1Amount() > 0) {
            record(p, currency, RewardTransactionType.earned, group.getInitialReward1Amount(), "Sign-up bonus", null);
        }

        Matcher m = REFERRER.matcher(given.getReferralUrl() == null ? "" : given.getReferralUrl());
        SurveyPanelistReferralProgramTblPts ffr = program("FFR");
        if (m.find() && ffr != null && store.panelists.containsKey(m.group(1)) && !m.group(1).equals(id)
                && referralsOf(m.group(1)).size() < ffr.getQuota()) {
            store.referrals.add(new SurveyPanelistReferralTransactionsTblPts(ffr.getProgramName(), id, p.getDeviceId(),
                    p.getEmail(), now, m.group(1), ffr.getRewardAmount(), false, 0f));
        }
        return ok();
    }

    private Object panelistInfo(String currency, SurveyPanelistInfoTblPtsV2 p) {
        boolean fraudulent = FRAUDULENT_GROUP.equals(p.getPanelistGroupName());
        SurveyIntfcPanelistInfoMeterRecordPtsV2 record = new SurveyIntfcPanelistInfoMeterRecordPtsV2();
        record.setSurveyPanelistInfoTbl(p);
        record.setSurveyPanelistGroupTbl(groupIn(currency, group(p.getPanelistGroupName())));
        record.setFFRAvailable(!fraudulent && available(program("FFR")));
        record.setRevUAvailable(!fraudulent && available(program("revu")));
        SurveyPanelistInfoMeterQueryDataPtsV2 data = new SurveyPanelistInfoMeterQueryDataPtsV2();
        data.setVersion(1);
        data.addPanelistInfoRecord(record);
        return new SurveyPanelistInfoGWResponsePtsV3(data, success(), null, null, !fraudulent && seed.cintEntryUrl != null, null);
    }

    private Object update(SurveyPanelistInfoAccessRequestPtsV2 req) throws Fail {
        SurveyPanelistInfoTblPtsV2 p = panelist(req.getPanelistId());
        JsonObject merged = gson.toJsonTree(p).getAsJsonObject();
        JsonObject changes = gson.toJsonTree(required(req.getSurveyPanelistInfoTblPtsV2(), "surveyPanelistInfoTblPtsV2")).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            if (!FIXED.contains(e.getKey())) {
                merged.add(e.getKey(), e.getValue());
            }
        }
        SurveyPanelistInfoTblPtsV2 updated = gson.fromJson(merged, SurveyPanelistInfoTblPtsV2.class);
        updated.setLastUpdateTime(System.currentTimeMillis());
        store.panelists.put(p.getPanelistId(), updated);
        return ok();
    }

    /** The panelist with the address, EMAIL_DOES_NOT_EXIST for a new one. */
    private Object validateEmail(String currency, SurveyPanelistInfoAccessRequestPtsV2 req) throws Fail {
        String email = required(req.getSurveyPanelistInfoTblPtsV2(), "surveyPanelistInfoTblPtsV2").getEmail();
        if (email == null || email.trim().isEmpty()) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_PARAMETER, "email is missing");
        }
        if (blacklisted(email)) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_BLACKLISTED, "The e-mail address is blacklisted");
        }
        SurveyPanelistInfoTblPtsV2 p = byEmail(email);
        if (p == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_EMAIL_DOES_NOT_EXIST, "No panelist has this e-mail address");
        }
        return panelistInfo(currency, p);
    }

    /** The named group, the default one when none is named; an unknown name gives no record. */
    private Object groupInfo(String currency, String name) {
        SurveyPanelistGroupTblPts group = group(name == null || name.isEmpty() ? DEFAULT_GROUP : name);
        SurveyPanelistInfoMeterQueryDataPtsV2 data = new SurveyPanelistInfoMeterQueryDataPtsV2();
        data.setVersion(1);
        if (group != null) {
            SurveyIntfcPanelistInfoMeterRecordPtsV2 record = new SurveyIntfcPanelistInfoMeterRecordPtsV2();
            record.setSurveyPanelistGroupTbl(groupIn(currency, group));
            data.addPanelistInfoRecord(record);
        }
        return new SurveyPanelistInfoGWResponsePtsV2(data, success(), null, null);
    }

    private Object referralProgram(String name) throws Fail {
        SurveyPanelistReferralProgramTblPts program = program(name);
        if (program == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_RECORD_NOT_FOUND, "No referral programme " + name);
        }
        SurveyPanelistInfoMeterQueryDataPtsV2 data = new SurveyPanelistInfoMeterQueryDataPtsV2();
        data.setVersion(1);
        data.SurveyPanelistReferralProgramRecord(program);
        return new SurveyPanelistInfoGWResponsePtsV2(data, success(), null, null);
    }

    private Object offerUrl(SurveyPanelistInfoTblPtsV2 p) {
        boolean offered = seed.cintEntryUrl != null && !FRAUDULENT_GROUP.equals(p.getPanelistGroupName());
        return new SurveyPanelistInfoGWResponsePtsV3(new SurveyPanelistInfoMeterQueryDataPtsV2(), success(), null, null,
                offered, offered ? seed.cintEntryUrl.replace("{panelistId}", p.getPanelistId()) : null);
    }

    /** Open surveys of the seed for a panelist of a paid group; no survey platform reports completions here. */
    private Object surveys(SurveyListQueryRequest req) throws Fail {
        SurveyPanelistGroupTblPts group = group(panelist(req.getPanelId()).getPanelistGroupName());
        long date = req.getSurveyDate() != null ? req.getSurveyDate() : System.currentTimeMillis();
        SurveyListMeterQueryDataPts data = new SurveyListMeterQueryDataPts();
        if (req.getRequestType() == SurveyListRequestType.GET_AVAILABLE_SURVEYS) {
            for (SurveyIntfcSurveyListMeterRecordPts s : seed.surveys) {
                if (Boolean.TRUE.equals(group.getPaySurvey()) && "available".equals(s.getSurveyAvailability())
                        && (s.getStartDate() == null || s.getStartDate() <= date) && (s.getEndDate() == null || date <= s.getEndDate())) {
                    data.addSurveyListRecord(s);
                }
            }
        } else if (req.getRequestType() != SurveyListRequestType.GET_COMPLETED_SURVEYS) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "requestType is missing");
        }
        return new SurveyListMeterQueryGWResponsePts(data, success());
    }

    private Object history(SurveyRewardTransQueryRequest req) throws Fail {
        SurveyRewardTransMeterQueryDataPts data = new SurveyRewardTransMeterQueryDataPts();
        List<SurveyPanelistReferralTransactionsTblPts> referrals = new ArrayList<>();
        if (req.getRewardsGetInfoAction() == RewardsGetInfoAction.GET_REWARDS_BY_PANELIST_ID) {
            for (SurveyRewardsTranactionsTblPts t : store.rewards) {
                if (t.getPanelistId().equals(req.getPanelistId())) {
                    data.addRewardRecord(t);
                }
            }
        } else if (req.getRewardsGetInfoAction() == RewardsGetInfoAction.GET_REFERRAL_TRANS_BY_REFERRER_PANELIST_ID) {
            // A referee counts as active from the first time its meter was started.
            for (SurveyPanelistReferralTransactionsTblPts r : referralsOf(req.getPanelistId())) {
                Long meterStart = null;
                for (OnboardingEvent e : store.events) {
                    if (r.getRefereePanelistId().equals(e.getPanelistId()) && "starting the meter".equals(e.getEventName()) && meterStart == null) {
                        meterStart = e.getEventTime();
                    }
                }
                r.setPermissionGranted(meterStart != null);
                r.setActiveDurationHrs(meterStart == null ? 0f : (System.currentTimeMillis() - meterStart) / 3_600_000f);
                referrals.add(r);
            }
        } else {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "rewardsGetInfoAction not served: " + req.getRewardsGetInfoAction());
        }
        return new SurveyRewardTransGWResponsePts(data, success(), referrals);
    }

    private Object giftcards(String currency) {
        SurveyOfferedGiftcardsMeterQueryDataPts data = new SurveyOfferedGiftcardsMeterQueryDataPts();
        seed.giftcards.stream().filter(g -> g.getCurrencyType().equals(currency))
                .sorted(Comparator.comparing(SurveyOfferedGiftCardsTblPts::getGiftCardName)).forEach(data::addGiftcardRecord);
        return new SurveyOfferedGiftcardsGWResponsePts(data, success());
    }

    private Object redeem(String currency, JsonObject req, String baseUrl) throws Fail {
        RedeemTransactionType type;
        JsonObject fields;
        try {
            type = RedeemTransactionType.valueOf(req.get("redeemTransactionType").getAsString());
            fields = req.getAsJsonObject("redeemRequestFields");
        } catch (RuntimeException e) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "redeemTransactionType or redeemRequestFields is missing");
        }
        if (type == RedeemTransactionType.REDEEM_TRANSACTION_TYPE_LAMBDA_WARMUP) {
            return new RedeemResponseToAppPts(success(), new ArrayList<>(), null);
        }
        SurveyPanelistInfoTblPtsV2 p = panelist(text(fields, "panelistId"));
        if (type == RedeemTransactionType.REDEEM_TRANSACTION_TYPE_GET_REDEEM_TRANS_BY_PANELIST_ID) {
            List<RedeemResponseFieldsPts> list = new ArrayList<>();
            for (RedeemResponseFieldsPts r : store.redeems) {
                if (r.getPanelistId().equals(p.getPanelistId())) {
                    list.add(r);
                }
            }
            return new RedeemResponseToAppPts(success(), list, p.getWalletRewardAmount());
        }
        if (type != RedeemTransactionType.REDEEM_TRANSACTION_TYPE_REDEEM_GIFTCARD) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_TYPE, "redeemTransactionType not served: " + type);
        }

        // The idempotency key names the transaction: a repeated request gets the first answer again.
        String key = text(fields, "idempotencyKey");
        if (key == null || key.isEmpty()) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_PARAMETER, "idempotencyKey is missing");
        }
        for (RedeemResponseFieldsPts r : store.redeems) {
            if (r.getTransactionId().equals(key)) {
                if (!r.getPanelistId().equals(p.getPanelistId())) {
                    throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_REDEEM_ERR_IDEMPOTENCY, "idempotencyKey belongs to another panelist");
                }
                return new RedeemResponseToAppPts(success(), new ArrayList<>(Arrays.asList(r)), p.getWalletRewardAmount());
            }
        }

        SurveyOfferedGiftCardsTblPts card = null;
        for (SurveyOfferedGiftCardsTblPts g : seed.giftcards) {
            if (g.getProductCode().equals(text(fields, "productCode")) && g.getCurrencyType().equals(currency)) {
                card = g;
            }
        }
        if (card == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_UNKNOWN_GIFT_CARD_PRODUCT_CODE, "Unknown product code " + text(fields, "productCode"));
        }
        if (!card.getCurrencyType().equals(text(fields, "currencyCode"))) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_CURRENCY_TYPES_DIFFER, "The card is sold in " + card.getCurrencyType());
        }
        int amount = fields.has("amountCurrency") ? fields.get("amountCurrency").getAsInt() : 0;
        int points = fields.has("amountPoints") && !fields.get("amountPoints").isJsonNull() ? fields.get("amountPoints").getAsInt() : 0;
        if (!validAmount(card, amount)) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REDEEM_AMOUNT, "The card is not sold for " + amount);
        }
        int ratio = group(p.getPanelistGroupName()).getPointsToCurrencyRatio();
        if ((long) amount * ratio != (long) points * 100 || points > p.getWalletRewardAmount()) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REDEEM_AMOUNT, "The points do not match the amount or the wallet");
        }
        long now = System.currentTimeMillis();
        LocalDate today = LocalDate.ofInstant(Instant.ofEpochMilli(now), ZoneOffset.UTC);
        int redeemedToday = 0;
        for (RedeemResponseFieldsPts r : store.redeems) {
            if (r.getPanelistId().equals(p.getPanelistId()) && LocalDate.ofInstant(Instant.ofEpochMilli(r.getTransactionTime()), ZoneOffset.UTC).equals(today)) {
                redeemedToday += r.getAmountCurrency();
            }
        }
        if (redeemedToday + amount > seed.dailyRedeemLimit) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_MAX_INTERVAL_REDEEM_AMOUNT_EXCEEDED,
                    "At most " + seed.dailyRedeemLimit + " may be redeemed a day");
        }

        String orderId = "SI-" + UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.ROOT);
        RedeemResponseFieldsPts r = new RedeemResponseFieldsPts(p.getPanelistId(), text(fields, "cognitoUser"), key, now,
                type.name(), SimplifiedRedeemResponseStatus.SUCCESS, "Order placed", "stand-in", true, card.getProductCode(),
                card.getGiftCardName(), card.getCurrencyType(), "url", "url", amount, baseUrl + "/claim/" + orderId,
                Instant.ofEpochMilli(now).plusSeconds(365L * 24 * 3600).toString(), orderId, points);
        store.redeems.add(r);
        record(p, currency, RewardTransactionType.redeem, points, card.getGiftCardName(), orderId);
        return new RedeemResponseToAppPts(success(), new ArrayList<>(Arrays.asList(r)), p.getWalletRewardAmount());
    }

    private Object sendMail(SurveySendEmailRequest req) throws Fail {
        if (req.getToEmailAddr() == null || req.getVerificationCode() == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BAD_REQUEST_PARAMETER, "toEmailAddr and verificationCode are required");
        }
        store.mail.put(req.getToEmailAddr().trim().toLowerCase(Locale.ROOT), req.getVerificationCode());
        System.out.println("stand-in mail to " + req.getToEmailAddr() + ": verification code " + req.getVerificationCode());
        return new SurveySendEmailGWResponse(success());
    }

    /** A card with a list of amounts takes one of them; one with a step of 2 or more a multiple of it. */
    private static boolean validAmount(SurveyOfferedGiftCardsTblPts card, int amount) {
        if (amount < card.getMinPayAmount() || amount > card.getMaxPayAmount()) {
            return false;
        }
        String denominations = card.getDenominations().trim();
        if (denominations.contains(",")) {
            return Arrays.stream(denominations.split(",")).anyMatch(d -> Integer.parseInt(d.trim()) == amount);
        }
        int step = Integer.parseInt(denominations);
        return step < 2 || amount % step == 0;
    }

    /** Adds a reward transaction and moves the panelist's wallet (and lifetime total for earnings). */
    private void record(SurveyPanelistInfoTblPtsV2 p, String currency, RewardTransactionType type, int amount, String reason, String info) {
        store.rewards.add(new SurveyRewardsTranactionsTblPts(p.getEmail(), p.getPanelistId(), p.getDeviceId(),
                System.currentTimeMillis(), type, currency, amount, reason, info));
        if (type == RewardTransactionType.redeem) {
            p.setWalletRewardAmount(p.getWalletRewardAmount() - amount);
        } else {
            p.setWalletRewardAmount(p.getWalletRewardAmount() + amount);
            p.setLifetimeRewardAmount(p.getLifetimeRewardAmount() + amount);
        }
    }

    private List<SurveyPanelistReferralTransactionsTblPts> referralsOf(String referrer) {
        List<SurveyPanelistReferralTransactionsTblPts> list = new ArrayList<>();
        for (SurveyPanelistReferralTransactionsTblPts r : store.referrals) {
            if (r.getReferrerPanelistId().equals(referrer)) {
                list.add(r);
            }
        }
        return list;
    }

    private SurveyPanelistInfoTblPtsV2 panelist(String id) throws Fail {
        SurveyPanelistInfoTblPtsV2 p = id == null ? null : store.panelists.get(id);
        if (p == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_PANELIST_NOT_FOUND, "Panelist " + id + " not found");
        }
        return p;
    }

    private SurveyPanelistInfoTblPtsV2 byEmail(String email) {
        for (SurveyPanelistInfoTblPtsV2 p : store.panelists.values()) {
            if (email != null && email.trim().equalsIgnoreCase(p.getEmail())) {
                return p;
            }
        }
        return null;
    }

    private boolean blacklisted(String email) {
        return email != null && seed.blacklist.contains(email.trim().toLowerCase(Locale.ROOT));
    }

    private SurveyPanelistGroupTblPts group(String name) {
        for (SurveyPanelistGroupTblPts g : seed.groups) {
            if (g.getPanelistGroupId().equals(name)) {
                return g;
            }
        }
        return null;
    }

    private static SurveyPanelistGroupTblPts groupIn(String currency, SurveyPanelistGroupTblPts group) {
        SurveyPanelistGroupTblPts copy = new SurveyPanelistGroupTblPts(group);
        copy.setRewardCurrencyType(currency);
        return copy;
    }

    private SurveyPanelistReferralProgramTblPts program(String name) {
        for (SurveyPanelistReferralProgramTblPts p : seed.referralPrograms) {
            if (p.getProgramName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    private static boolean available(SurveyPanelistReferralProgramTblPts p) {
        return p != null && "available".equals(p.getProgramAvailability()) && p.getExpiryDate() > System.currentTimeMillis();
    }

    private <T> T parse(String body, Class<T> type) throws Fail {
        try {
            return required(gson.fromJson(body, type), "request body");
        } catch (JsonParseException e) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_CANT_DESERIALIZE_REQUEST_BODY, e.getMessage());
        }
    }

    private static <T> T required(T value, String name) throws Fail {
        if (value == null) {
            throw new Fail(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_BODY_PARAM_WAS_NULL, name + " is missing");
        }
        return value;
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static CumulativeStatus success() {
        return new CumulativeStatus(SurveyHandlerStatus.SURVEY_HANDLER_STATUS_SUCCESS, "");
    }

    private static Object ok() {
        return new SurveyListMeterQueryGWResponsePts(null, success());
    }
}
