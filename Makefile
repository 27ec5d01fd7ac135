SHELL = bash
R = src/main/java/com/dalletia/skipthechitchat/R.java
pairs = grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' $(1) | tr -d ' ' | sort

target/app.apk: $(R) src/main/AndroidManifest.xml $(wildcard src/main/res/*/*)
	mkdir -p target/res/values target/classes
	awk 'BEGIN{print "<resources>"} /class [a-z]+ /{t=$$5} /int /{n=$$4; if(t=="style") gsub(/_/,".",n); sub(/;/,"",$$6); print "<public type=\""t"\" name=\""n"\" id=\""$$6"\"/>"} END{print "</resources>"}' $(R) > target/res/values/public.xml
	aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res -I /usr/share/android-framework-res/framework-res.apk -F target/app.apk -J target
	javac -d target/classes $(R)

test: target/app.apk
	diff <($(call pairs,$(R))) <($(call pairs,target/R.java))
	aapt dump badging target/app.apk | grep -F "application: label='App' icon='res/mipmap/ic_launcher.png'"
	@echo "2 passed, 0 failed"
