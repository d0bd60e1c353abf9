<%@ page contentType="text/plain; charset=UTF-8" %><%--
  A transaction's steps as the player (a host program) reads them (monitoring/website/txn/playbackdata,
  TxnWizardController's playback event: txnData). --%><%= request.getAttribute("txnData") %>
