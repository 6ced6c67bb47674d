/*
 * Converts a list of Android telephony cell observations into one Avro LR01 record and submits it
 * through a native Client. submit clears and refills the reused payload, turning each android
 * CellInfo into a payload CellInfo via convertCellInfo. fillCellInfo picks the radio technology by
 * instanceof, then copies the common signal fields, that technology's identity and its specific
 * signal fields. Getters from later API levels sit behind Build.VERSION.SDK_INT checks, so on
 * older devices those fields stay unset. The payload and query objects live as long as the
 * provider and are what buildPayload and buildQuery return.
 */
package com.torvetia.nmp.reporting.receivers.provider;

import android.os.Build;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthNr;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;

import com.google.common.primitives.Ints;
import com.torvetia.nmp.payload.CellIdentity;
import com.torvetia.nmp.payload.CellInfo;
import com.torvetia.nmp.payload.CellInfoType;
import com.torvetia.nmp.payload.LR01;
import com.torvetia.nmp.query.LR01_Query;
import com.torvetia.nmp.swig.Client;
import com.torvetia.nmp.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.apache.avro.specific.SpecificRecordBase;

public class GenCellInfos
extends TowerMetricPayloadProvider
{
  /**
   * Reused across submit calls, which are synchronized; buildPayload returns this same object, so
   * anyone holding it sees the contents of the next submit.
   */
  private LR01 payload = new LR01();

  /**
   * Built once and returned unchanged by buildQuery.
   */
  private LR01_Query query = new LR01_Query();

  /**
   * Gives the payload a mutable list up front; submit clears and refills this list rather than
   * replacing it.
   */
  public GenCellInfos() {
    this.payload.setCellInfos(new ArrayList<CellInfo>());
  }

  /**
   * CDMA identity fields are copied with no version checks and no filtering of unavailable values.
   */
  private void addCdmaIdentity(CellIdentity cellIdentity, CellIdentityCdma cellIdentityCdma) {
    com.torvetia.nmp.payload.CellIdentityCdma cellIdentityCdma1 = new com.torvetia.nmp.payload.CellIdentityCdma();
    cellIdentityCdma1.setBasestationId(cellIdentityCdma.getBasestationId());
    cellIdentityCdma1.setLatitude(cellIdentityCdma.getLatitude());
    cellIdentityCdma1.setLongitude(cellIdentityCdma.getLongitude());
    cellIdentityCdma1.setNetworkId(cellIdentityCdma.getNetworkId());
    cellIdentityCdma1.setSystemId(cellIdentityCdma.getSystemId());
    cellIdentity.setCdma(cellIdentityCdma1);
  }

  /**
   * Builds the payload GSM identity and attaches it to the given CellIdentity. ARFCN and BSIC need
   * API 24, and MCC/MNC arrive as strings from API 28. Below 28 the int values are turned into
   * strings, so an MCC of 310 becomes "310".
   */
  private void addGsmIdentity(CellIdentity paramCellIdentity, CellIdentityGsm paramCellIdentityGsm) {
    com.torvetia.nmp.payload.CellIdentityGsm cellIdentityGsm = new com.torvetia.nmp.payload.CellIdentityGsm();
    cellIdentityGsm.setCid(paramCellIdentityGsm.getCid());
    cellIdentityGsm.setLac(paramCellIdentityGsm.getLac());
    if (Build.VERSION.SDK_INT >= 24) {
      cellIdentityGsm.setArfcn(Integer.valueOf(paramCellIdentityGsm.getArfcn()));
      cellIdentityGsm.setBsic(Integer.valueOf(paramCellIdentityGsm.getBsic()));
    }
    if (Build.VERSION.SDK_INT >= 28) {
      cellIdentityGsm.setMcc(paramCellIdentityGsm.getMccString());
      cellIdentityGsm.setMnc(paramCellIdentityGsm.getMncString());
    } else {
      // Integer.MAX_VALUE marks an unavailable value
      if (paramCellIdentityGsm.getMcc() != Integer.MAX_VALUE)
        cellIdentityGsm.setMcc(String.valueOf(paramCellIdentityGsm.getMcc()));
      // When a value is unavailable, the MCC or MNC field is left unset rather than holding the
      // marker.
      if (paramCellIdentityGsm.getMnc() != Integer.MAX_VALUE) {
        cellIdentityGsm.setMnc(String.valueOf(paramCellIdentityGsm.getMnc()));
      }
    }
    paramCellIdentity.setGsm(cellIdentityGsm);
  }

  /**
   * LTE identity copies CI, PCI and TAC at any level, EARFCN from API 24, the band list from 30,
   * and bandwidth plus string MCC/MNC from 28. Below 28 the int MCC/MNC pass through the same
   * unavailable-value filter as GSM.
   */
  private void addLteIdentity(CellIdentity paramCellIdentity, CellIdentityLte paramCellIdentityLte) {
    com.torvetia.nmp.payload.CellIdentityLte cellIdentityLte = new com.torvetia.nmp.payload.CellIdentityLte();
    cellIdentityLte.setCi(paramCellIdentityLte.getCi());
    cellIdentityLte.setPci(paramCellIdentityLte.getPci());
    cellIdentityLte.setTac(paramCellIdentityLte.getTac());
    if (Build.VERSION.SDK_INT >= 24)
      cellIdentityLte.setEarfcn(paramCellIdentityLte.getEarfcn());
    // Ints.asList wraps the int[] of bands as a List<Integer> view without copying it.
    if (Build.VERSION.SDK_INT >= 30)
      cellIdentityLte.setBands(Ints.asList(paramCellIdentityLte.getBands()));
    if (Build.VERSION.SDK_INT >= 28) {
      cellIdentityLte.setBandwidth(Integer.valueOf(paramCellIdentityLte.getBandwidth()));
      cellIdentityLte.setMcc(paramCellIdentityLte.getMccString());
      cellIdentityLte.setMnc(paramCellIdentityLte.getMncString());
    } else {
      if (paramCellIdentityLte.getMcc() != Integer.MAX_VALUE)
        cellIdentityLte.setMcc(String.valueOf(paramCellIdentityLte.getMcc()));
      if (paramCellIdentityLte.getMnc() != Integer.MAX_VALUE) {
        cellIdentityLte.setMnc(String.valueOf(paramCellIdentityLte.getMnc()));
      }
    }
    paramCellIdentity.setLte(cellIdentityLte);
  }

  /**
   * Only reached on API 29 or later (see fillCellInfo), so the NR getters need no level check
   * except the band list, which needs API 30.
   */
  private void addNrIdentity(CellIdentity paramCellIdentity, CellIdentityNr paramCellIdentityNr) {
    com.torvetia.nmp.payload.CellIdentityNr cellIdentityNr = new com.torvetia.nmp.payload.CellIdentityNr();
    cellIdentityNr.setNci(paramCellIdentityNr.getNci());
    cellIdentityNr.setNrarfcn(paramCellIdentityNr.getNrarfcn());
    cellIdentityNr.setPci(paramCellIdentityNr.getPci());
    cellIdentityNr.setTac(paramCellIdentityNr.getTac());
    if (Build.VERSION.SDK_INT >= 30) {
      cellIdentityNr.setBands(Ints.asList(paramCellIdentityNr.getBands()));
    }
    cellIdentityNr.setMcc(paramCellIdentityNr.getMccString());
    cellIdentityNr.setMnc(paramCellIdentityNr.getMncString());
    paramCellIdentity.setNr(cellIdentityNr);
  }

  /**
   * Like NR, this is only reached on API 29 or later, which also covers getMccString and
   * getMncString here.
   */
  private void addTdscdmaIdentity(CellIdentity paramCellIdentity, CellIdentityTdscdma paramCellIdentityTdscdma) {
    com.torvetia.nmp.payload.CellIdentityTdscdma cellIdentityTdscdma = new com.torvetia.nmp.payload.CellIdentityTdscdma();
    cellIdentityTdscdma.setCid(paramCellIdentityTdscdma.getCid());
    cellIdentityTdscdma.setLac(paramCellIdentityTdscdma.getLac());
    cellIdentityTdscdma.setCpid(paramCellIdentityTdscdma.getCpid());
    if (Build.VERSION.SDK_INT >= 29) {
      cellIdentityTdscdma.setUarfcn(Integer.valueOf(paramCellIdentityTdscdma.getUarfcn()));
    }
    cellIdentityTdscdma.setMcc(paramCellIdentityTdscdma.getMccString());
    cellIdentityTdscdma.setMnc(paramCellIdentityTdscdma.getMncString());
    paramCellIdentity.setTdscdma(cellIdentityTdscdma);
  }

  /**
   * Same pattern as GSM: UARFCN from API 24, string MCC/MNC from 28, and filtered int values below
   * that.
   */
  private void addWcdmaIdentity(CellIdentity paramCellIdentity, CellIdentityWcdma paramCellIdentityWcdma) {
    com.torvetia.nmp.payload.CellIdentityWcdma cellIdentityWcdma = new com.torvetia.nmp.payload.CellIdentityWcdma();
    cellIdentityWcdma.setCid(paramCellIdentityWcdma.getCid());
    cellIdentityWcdma.setLac(paramCellIdentityWcdma.getLac());
    cellIdentityWcdma.setPsc(paramCellIdentityWcdma.getPsc());
    if (Build.VERSION.SDK_INT >= 24)
      cellIdentityWcdma.setUarfcn(Integer.valueOf(paramCellIdentityWcdma.getUarfcn()));
    if (Build.VERSION.SDK_INT >= 28) {
      cellIdentityWcdma.setMcc(paramCellIdentityWcdma.getMccString());
      cellIdentityWcdma.setMnc(paramCellIdentityWcdma.getMncString());
    } else {
      if (paramCellIdentityWcdma.getMcc() != Integer.MAX_VALUE)
        cellIdentityWcdma.setMcc(String.valueOf(paramCellIdentityWcdma.getMcc()));
      if (paramCellIdentityWcdma.getMnc() != Integer.MAX_VALUE) {
        cellIdentityWcdma.setMnc(String.valueOf(paramCellIdentityWcdma.getMnc()));
      }
    }
    paramCellIdentity.setWcdma(cellIdentityWcdma);
  }

  /**
   * Picks the technology by instanceof in a fixed order and records it as the type. Each handled
   * branch fills the common strength, then the identity, then the specific strength.
   */
  private void fillCellInfo(CellInfo paramCellInfo, android.telephony.CellInfo paramCellInfo1) {
    CellInfoType cellInfoType;
    if (paramCellInfo1 instanceof CellInfoLte) {
      cellInfoType = CellInfoType.LTE;
      CellInfoLte cellInfoLte = (CellInfoLte)paramCellInfo1;
      CellIdentityLte cellIdentityLte = cellInfoLte.getCellIdentity();
      CellSignalStrengthLte cellSignalStrengthLte = cellInfoLte.getCellSignalStrength();
      // fillSignalStrength must run before addLteIdentity, because it installs the fresh
      // CellIdentity and CellSignalStrength that the next two calls write into.
      fillSignalStrength(paramCellInfo, cellSignalStrengthLte);
      addLteIdentity(paramCellInfo.getIdentity(), cellIdentityLte);
      addLteStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthLte);
    } else if (Build.VERSION.SDK_INT >= 29 && paramCellInfo1 instanceof CellInfoNr) {
      cellInfoType = CellInfoType.NR;
      CellInfoNr cellInfoNr = (CellInfoNr)paramCellInfo1;
      CellIdentityNr cellIdentityNr = (CellIdentityNr)cellInfoNr.getCellIdentity();
      CellSignalStrengthNr cellSignalStrengthNr = (CellSignalStrengthNr)cellInfoNr.getCellSignalStrength();
      fillSignalStrength(paramCellInfo, cellSignalStrengthNr);
      addNrIdentity(paramCellInfo.getIdentity(), cellIdentityNr);
      addNrStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthNr);
    } else if (paramCellInfo1 instanceof CellInfoGsm) {
      cellInfoType = CellInfoType.GSM;
      CellInfoGsm cellInfoGsm = (CellInfoGsm)paramCellInfo1;
      CellIdentityGsm cellIdentityGsm = cellInfoGsm.getCellIdentity();
      CellSignalStrengthGsm cellSignalStrengthGsm = cellInfoGsm.getCellSignalStrength();
      fillSignalStrength(paramCellInfo, cellSignalStrengthGsm);
      addGsmIdentity(paramCellInfo.getIdentity(), cellIdentityGsm);
      addGsmStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthGsm);
    } else if (paramCellInfo1 instanceof CellInfoCdma) {
      cellInfoType = CellInfoType.CDMA;
      CellInfoCdma cellInfoCdma = (CellInfoCdma)paramCellInfo1;
      CellIdentityCdma cellIdentityCdma = cellInfoCdma.getCellIdentity();
      CellSignalStrengthCdma cellSignalStrengthCdma = cellInfoCdma.getCellSignalStrength();
      fillSignalStrength(paramCellInfo, cellSignalStrengthCdma);
      addCdmaIdentity(paramCellInfo.getIdentity(), cellIdentityCdma);
      addCdmaStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthCdma);
    } else if (paramCellInfo1 instanceof CellInfoWcdma) {
      cellInfoType = CellInfoType.WCDMA;
      CellInfoWcdma cellInfoWcdma = (CellInfoWcdma)paramCellInfo1;
      CellIdentityWcdma cellIdentityWcdma = cellInfoWcdma.getCellIdentity();
      CellSignalStrengthWcdma cellSignalStrengthWcdma = cellInfoWcdma.getCellSignalStrength();
      fillSignalStrength(paramCellInfo, cellSignalStrengthWcdma);
      addWcdmaIdentity(paramCellInfo.getIdentity(), cellIdentityWcdma);
      addWcdmaStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthWcdma);
    } else if (Build.VERSION.SDK_INT >= 29 && paramCellInfo1 instanceof CellInfoTdscdma) {
      cellInfoType = CellInfoType.TDSCDMA;
      CellInfoTdscdma cellInfoTdscdma = (CellInfoTdscdma)paramCellInfo1;
      CellIdentityTdscdma cellIdentityTdscdma = cellInfoTdscdma.getCellIdentity();
      CellSignalStrengthTdscdma cellSignalStrengthTdscdma = cellInfoTdscdma.getCellSignalStrength();
      fillSignalStrength(paramCellInfo, cellSignalStrengthTdscdma);
      addTdscdmaIdentity(paramCellInfo.getIdentity(), cellIdentityTdscdma);
      addTdscdmaStrength(paramCellInfo.getSignalStrength(), cellSignalStrengthTdscdma);
    } else {
      // Unknown cell types keep the registration, status and timestamp set by convertCellInfo, but
      // this method gives them no identity or signal strength.
      cellInfoType = CellInfoType.UNKNOWN;
    }
    paramCellInfo.setType(cellInfoType);
  }

  /**
   * Copies the fields common to every technology (dBm, ASU level, level) and replaces the cell's
   * identity and signal strength with new objects. Calling it after an add*Identity call would
   * discard that identity.
   */
  private void fillSignalStrength(CellInfo paramCellInfo, CellSignalStrength paramCellSignalStrength) {
    CellIdentity cellIdentity = new CellIdentity();
    com.torvetia.nmp.payload.CellSignalStrength cellSignalStrength = new com.torvetia.nmp.payload.CellSignalStrength();
    cellSignalStrength.setDbm(paramCellSignalStrength.getDbm());
    cellSignalStrength.setAsuLevel(paramCellSignalStrength.getAsuLevel());
    cellSignalStrength.setLevel(paramCellSignalStrength.getLevel());
    paramCellInfo.setIdentity(cellIdentity);
    paramCellInfo.setSignalStrength(cellSignalStrength);
  }

  /**
   * All seven CDMA and EVDO strength values are copied unconditionally.
   */
  private void addCdmaStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthCdma paramCellSignalStrengthCdma) {
    com.torvetia.nmp.payload.CellSignalStrengthCdma cellSignalStrengthCdma = new com.torvetia.nmp.payload.CellSignalStrengthCdma();
    cellSignalStrengthCdma.setCdmaDbm(paramCellSignalStrengthCdma.getCdmaDbm());
    cellSignalStrengthCdma.setCdmaEcio(paramCellSignalStrengthCdma.getCdmaEcio());
    cellSignalStrengthCdma.setCdmaLevel(paramCellSignalStrengthCdma.getCdmaLevel());
    cellSignalStrengthCdma.setEvdoDbm(paramCellSignalStrengthCdma.getEvdoDbm());
    cellSignalStrengthCdma.setEvdoEcio(paramCellSignalStrengthCdma.getEvdoEcio());
    cellSignalStrengthCdma.setEvdoLevel(paramCellSignalStrengthCdma.getEvdoLevel());
    cellSignalStrengthCdma.setEvdoSnr(paramCellSignalStrengthCdma.getEvdoSnr());
    paramCellSignalStrength.setCdma(cellSignalStrengthCdma);
  }

  /**
   * Each GSM field has its own minimum API: timing advance 26, bit error rate 29, RSSI 30. On
   * older devices the object is still attached, with those fields unset.
   */
  private void addGsmStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthGsm paramCellSignalStrengthGsm) {
    com.torvetia.nmp.payload.CellSignalStrengthGsm cellSignalStrengthGsm = new com.torvetia.nmp.payload.CellSignalStrengthGsm();
    if (Build.VERSION.SDK_INT >= 26)
      cellSignalStrengthGsm.setTimingAdvance(paramCellSignalStrengthGsm.getTimingAdvance());
    if (Build.VERSION.SDK_INT >= 29) {
      cellSignalStrengthGsm.setBitErrorRate(paramCellSignalStrengthGsm.getBitErrorRate());
    }
    if (Build.VERSION.SDK_INT >= 30) {
      cellSignalStrengthGsm.setRssi(paramCellSignalStrengthGsm.getRssi());
    }
    paramCellSignalStrength.setGsm(cellSignalStrengthGsm);
  }

  /**
   * Public and static like addNrStrength, so it runs without an instance. Timing advance is copied
   * at any level; CQI, RSRP, RSRQ and RSSNR from 26; RSSI from 29; and the CQI table index from
   * 31.
   */
  public static void addLteStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthLte paramCellSignalStrengthLte) {
    com.torvetia.nmp.payload.CellSignalStrengthLte cellSignalStrengthLte = new com.torvetia.nmp.payload.CellSignalStrengthLte();
    cellSignalStrengthLte.setTimingAdvance(paramCellSignalStrengthLte.getTimingAdvance());
    if (Build.VERSION.SDK_INT >= 26) {
      cellSignalStrengthLte.setCqi(Integer.valueOf(paramCellSignalStrengthLte.getCqi()));
      cellSignalStrengthLte.setRsrp(paramCellSignalStrengthLte.getRsrp());
      cellSignalStrengthLte.setRsrq(paramCellSignalStrengthLte.getRsrq());
      cellSignalStrengthLte.setRssnr(paramCellSignalStrengthLte.getRssnr());
    }
    if (Build.VERSION.SDK_INT >= 29) {
      cellSignalStrengthLte.setRssi(paramCellSignalStrengthLte.getRssi());
    }
    if (Build.VERSION.SDK_INT >= 31) {
      cellSignalStrengthLte.setCqiTableIndex(paramCellSignalStrengthLte.getCqiTableIndex());
    }
    paramCellSignalStrength.setLte(cellSignalStrengthLte);
  }

  /**
   * The three CSI and three SS values are copied at any level where this is reached; the CSI CQI
   * report list and its table index need API 31.
   */
  public static void addNrStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthNr paramCellSignalStrengthNr) {
    com.torvetia.nmp.payload.CellSignalStrengthNr cellSignalStrengthNr = new com.torvetia.nmp.payload.CellSignalStrengthNr();
    cellSignalStrengthNr.setCsiRsrp(paramCellSignalStrengthNr.getCsiRsrp());
    cellSignalStrengthNr.setCsiRsrq(paramCellSignalStrengthNr.getCsiRsrq());
    cellSignalStrengthNr.setCsiSinr(paramCellSignalStrengthNr.getCsiSinr());
    cellSignalStrengthNr.setSsRsrp(paramCellSignalStrengthNr.getSsRsrp());
    cellSignalStrengthNr.setSsRsrq(paramCellSignalStrengthNr.getSsRsrq());
    cellSignalStrengthNr.setSsSinr(paramCellSignalStrengthNr.getSsSinr());
    if (Build.VERSION.SDK_INT >= 31) {
      cellSignalStrengthNr.setCsiCqiReport(paramCellSignalStrengthNr.getCsiCqiReport());
      cellSignalStrengthNr.setCsiCqiTableIndex(Integer.valueOf(paramCellSignalStrengthNr.getCsiCqiTableIndex()));
    }
    paramCellSignalStrength.setNr(cellSignalStrengthNr);
  }

  /**
   * Only RSCP is taken for TD-SCDMA.
   */
  private void addTdscdmaStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthTdscdma paramCellSignalStrengthTdscdma) {
    com.torvetia.nmp.payload.CellSignalStrengthTdscdma cellSignalStrengthTdscdma = new com.torvetia.nmp.payload.CellSignalStrengthTdscdma();
    cellSignalStrengthTdscdma.setRscp(paramCellSignalStrengthTdscdma.getRscp());
    paramCellSignalStrength.setTdscdma(cellSignalStrengthTdscdma);
  }

  /**
   * WCDMA keeps just Ec/No, and only from API 30; below that the strength object is attached with
   * no fields set.
   */
  private void addWcdmaStrength(com.torvetia.nmp.payload.CellSignalStrength paramCellSignalStrength, CellSignalStrengthWcdma paramCellSignalStrengthWcdma) {
    com.torvetia.nmp.payload.CellSignalStrengthWcdma cellSignalStrengthWcdma = new com.torvetia.nmp.payload.CellSignalStrengthWcdma();
    if (Build.VERSION.SDK_INT >= 30) {
      cellSignalStrengthWcdma.setEcNo(paramCellSignalStrengthWcdma.getEcNo());
    }
    paramCellSignalStrength.setWcdma(cellSignalStrengthWcdma);
  }

  /**
   * Builds one payload CellInfo from the registration flag, the connection status (from API 28,
   * looked up in GenLC10.statusMap) and a millisecond timestamp. Below API 30 a reading of
   * 5,000,000,000 ns becomes 5,000 ms.
   */
  private CellInfo convertCellInfo(android.telephony.CellInfo paramCellInfo) {
    CellInfo cellInfo = new CellInfo();
    cellInfo.setRegistered(paramCellInfo.isRegistered());
    if (Build.VERSION.SDK_INT >= 28) {
      cellInfo.setConnectionStatus(GenLC10.statusMap.get(Integer.valueOf(paramCellInfo.getCellConnectionStatus())));
    }
    // Older API levels report the timestamp in nanoseconds; convert to milliseconds
    cellInfo.setTimestamp(
      (Build.VERSION.SDK_INT >= 30) ? paramCellInfo.getTimestampMillis() : (paramCellInfo.getTimeStamp() / 1000000L));
    fillCellInfo(cellInfo, paramCellInfo);
    return cellInfo;
  }

  /**
   * Not used by this provider, whose data arrives through submit; a call only logs a warning.
   */
  @Override
  public void onCellIdChanged(int paramInt) {
    Log.w("GenCellInfos", "setHashToTowerIndex is unexpectedly called!");
  }

  /**
   * Same as onCellIdChanged: per-cell updates are not expected here and are only logged.
   */
  @Override
  public void onCellInfoUpdate(android.telephony.CellInfo paramCellInfo) {
    Log.w("GenCellInfos", "setValues is unexpectedly called!");
  }

  /**
   * Rebuilds and sends the payload for one snapshot of cells, tagged with the given tower index.
   * It is synchronized because every call mutates the shared payload and its list.
   */
  public synchronized void submit(Client paramClient, List<android.telephony.CellInfo> paramList, int paramInt) {
    Log.d("GenCellInfos", "on submit!");
    this.payload.setTowerIndex(paramInt);
    List<CellInfo> list = this.payload.getCellInfos();
    // Clearing first keeps cells from an earlier call out of this one, even when the new list
    // turns out to be empty.
    list.clear();
    // A null or empty list sends nothing, although the tower index has already been updated on the
    // payload.
    if (paramList == null || paramList.isEmpty()) {
      Log.d("GenCellInfos", "infos didn't contain values to extract from... avoiding a metric submit");
    } else {
      for (android.telephony.CellInfo cellInfo : paramList)
        list.add(convertCellInfo(cellInfo));
      // One record per call, holding every converted cell in input order; for example, three cells
      // give one LR01 with three entries.
      paramClient.submitRecord(this.payload);
    }
  }

  /**
   * Returns the live payload, not a copy, so it reflects the most recent submit.
   */
  @Override
  public SpecificRecordBase buildPayload() {
    return this.payload;
  }

  @Override
  public SpecificRecordBase buildQuery() {
    return this.query;
  }
}
