{"retcode":402,"retdesc":"未支付"}
