{"retcode":200,"retdesc":"ok","object":[{"id":"c1","name":"5元红包","amount":5,"buyAmountLimit":50},{"id":"c2","name":"10元红包","amount":10,"buyAmountLimit":100}]}
