/*
 * Action names for panelist records, logs and lookups. name() and valueOf use these exact
 * lowercase strings, so renaming a constant changes its text.
 */
package com.torvetia.survey;

public enum PanelistInfoAction {
	//crud operations
    create_panelist_info,
    get_panelist_group_info,
    get_panelist_info,
    update_panelist_info,

    create_onboard_first_open_log,
    create_onboard_event_log,
    create_onboard_postback_log,
    get_referral_program_info,
    get_panelist_program_participation_info,
    get_panelist_info_by_email_spec_in_pan_rec,

	get_us_panelist_uk_fallback,
	get_panelist_by_pan_rec_email_uk_fallback,

	insert_device_registry_record,
	insert_lambda_panelist_events_summary_record,

	validate_panelists_email,
	get_offer_url
}
