/*
 * Empty base type that NetworkChangeInfo extends; it declares no members.
 */
package com.torvetia.nmp.reporting.operations.httpspeedtest.domain.data;

public class BaseData {
}
